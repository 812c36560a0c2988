import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Example caller of LangSelect: shows its panel in a frame and, on OK, the chosen language.
 */
public class LangSelectExample
{
	public static void main(String[] args)
	{
		final List<IItemType> itemList = new ArrayList<>();
		itemList.add(new LangAttribs("DE", "Deutsch"));
		itemList.add(new LangAttribs("EN", "English"));
		final LangSelect langSelect = new LangSelect(new String[] {"icon", "lang", "name"}, itemList);

		JFrame frame = new JFrame("Effi");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(langSelect.getPanel());

		// OK-Button actionListener: shows the chosen language and ends.
		langSelect.getOkBtn().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				LangAttribs lang = (LangAttribs) itemList.get(langSelect.getSelectedLangNo());
				new MessagePopup(JOptionPane.INFORMATION_MESSAGE, lang.mLang + " - " + lang.mLangName, "OK");
				System.exit(0);
			}
		});

		frame.pack();
		frame.setVisible(true);
	}
}
