/*
 * Builds the language-choice panel with JGoodies FormLayout: a combo box of languages, read-only
 * fields echoing the chosen code and name, and a notice text. Choosing a language calls
 * setLangFields, which loads res/lang/<code>.lang through Config into the static cLangTexts and
 * relabels the panel from it. getLangText reads that static table, so it works only after a
 * LangSelect has been constructed. The selected index is kept in the static cLangNo, shared by all
 * instances; Cancel asks for confirmation and ends the process, and the OK button is exposed
 * through getOkBtn.
 */
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LangSelect
{
	static final String CLASSTAG = LangSelect.class.getName();

	private Component mLangSelectSep;
	private JLabel mLangSelectSepLbl;
	private JLabel mSelectLbl;
	private  MultiColComboBox mLangCmBx;
	private JLabel mLangSel;
	private JTextField mLangLbl;
	private JTextField mLangNam;
	private Component mEulaSep;
	private JLabel mEulaSepLbl;
	private JLabel mEulaLbl;
	private JButton btCancel;
	private JButton btOK;
	private String []mColNames;
	private List<IItemType> mItemList;
	private JComponent mPanel;

	/**
	 * Static, so every instance and getLangText see whichever language file was loaded last.
	 */
	private static Config cLangTexts;
	/**
	 * Holds -1 until the first LangSelect is built; it is an index into the item list, not a
	 * language code.
	 */
	static int cLangNo = -1;

	public JPanel getPanel() {
		return (JPanel) mPanel;
	}

	public JButton getOkBtn() {
		return btOK;	
	}

	public int getSelectedLangNo() {
		return cLangNo;
	}

	/**
	 * setLangFields must run after buildPanel because it writes into components that
	 * initComponents creates; index 0 is chosen first, so the item list must not be empty.
	 */
	public LangSelect(String [] aColNames, List<IItemType> aItemList) {
		mColNames = aColNames;
		mItemList = aItemList;
		mPanel = buildPanel();
		cLangNo = 0;
		setLangFields( cLangNo );
	}

	/**
	 * Build the panel.
	 */
	public JComponent buildPanel() {
		initComponents();

		// Create the form layout
		FormLayout layout = new FormLayout(
				"5dlu, right:max(70dlu;pref), 3dlu, 150dlu, 3dlu, 5",
				"p, 3dlu, p, 3dlu, p, 3dlu, p, 10dlu, p, 3dlu, 100dlu:grow, 10dlu, p, 5dlu");

		// Layout columns: a margin, a right-aligned label column at least 70dlu wide, a gap, a
		// 150dlu field column, a gap, and a small margin. Rows alternate between components and
		// gaps, and row 11, the notice, grows with the panel.
		JPanel	   panel = new JPanel(layout);
		panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));

		// get a CellConstraints object to be used with panel.add()
		CellConstraints cc = new CellConstraints();
		// Separators span all six columns; labels sit in column 2 and their fields in column 4.
		panel.add(mLangSelectSep					 , cc.xyw (1,  1,	6));
		panel.add(mSelectLbl					   , cc.xy	(2,  3));
		panel.add(mLangCmBx					   , cc.xy	(4,  3));
		panel.add(mLangSel						   , cc.xy	(2,  5));
		panel.add(mLangLbl						   , cc.xy	(4,  5));
		panel.add(mLangNam						   , cc.xy	(4,  7));
		panel.add(mEulaSep						 , cc.xyw  (1,  9,	6));
		panel.add(mEulaLbl						 , cc.xyw  (2, 11,	3));

		ButtonBarBuilder btnBar13 = new ButtonBarBuilder();
		btnBar13.addButton(btCancel);

		// Cancel-Button actionListener
		btCancel.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int	  confirm = JOptionPane.showOptionDialog(null, "Are You Sure to Close this Application?",
				  "Exit Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
				// Only Yes exits; No and closing the dialog do not.
				if (confirm == JOptionPane.YES_OPTION)
				{
					// System.exit ends the whole JVM, not just this window.
					System.exit(0);
				}
			}
		});

		btnBar13.addButton(btOK);

		// OK-Button actionListener
		btOK.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
			}
		});

		panel.add(btnBar13.getPanel(), cc.xyw(1,
		  13,
		  6, CellConstraints.CENTER, CellConstraints.CENTER));

		return panel;
	}

	//--------------------------------------
	static String getLangText(String aTextKey) {
		// A missing key shows up in the UI as '{KEY}', which makes untranslated texts easy to
		// spot.
		String text = cLangTexts.getValue(aTextKey);
		if (text == null || text.equals(" nil ")) {
			return "{" + aTextKey + "}";
		}
		return text;
	}

	private void initComponents()
	{
		// These initial texts are overwritten by setLangFields when the constructor calls it.
		mLangSelectSepLbl = new JLabel("Sprache wählen", SwingConstants.LEFT);
		mLangSelectSepLbl.setFont(mLangSelectSepLbl.getFont().deriveFont(Font.BOLD));
		mLangSelectSep = createSeparator(mLangSelectSepLbl);
		mSelectLbl = new JLabel("Bitte wählen:");
		mLangCmBx = new MultiColComboBox(mColNames, mItemList);
		mLangSel = new JLabel("Auswahl:");
		mLangLbl = new JTextField("DE");
		mLangNam = new JTextField("Deutsch");

		mEulaSepLbl = new JLabel("Bitte beachten", SwingConstants.LEFT);
		mEulaSepLbl.setFont(mEulaSepLbl.getFont().deriveFont(Font.BOLD));
		mEulaSep = createSeparator(mEulaSepLbl);
		mEulaLbl = new JLabel("<html>Durch die Bestätigung der Auswahl stimmen Sie zu, dass Effi diese an die Seite 'www.effi-info.example' überträgt. Zusammen mit der Sprachauswahl wird außerdem die Konfiguration, die Effi-Versionsnummer, die Betriebssystem-Version und eine ID übertragen.<p>Alle Daten bleiben anonym, es gibt keine Möglichkeit, den Nutzer zu identifizieren.Diese Informationen dienen der Verbesserung der Anwendung.</html>");
		btCancel = new JButton("Cancel");
		btOK = new JButton("OK");

		//----
		mLangLbl.setEditable(false);
		mLangNam.setEditable(false);
                                      
		// Reloads the texts on each new selection; this runs alongside the combo box's own item
		// listener.
		mLangCmBx.addItemListener(new LangChangeListener());
	}

	private Component createSeparator(String text)
	{
		return DefaultComponentFactory.getInstance().createSeparator(text);
	}

	private Component createSeparator(JLabel aLabel)
	{
		return DefaultComponentFactory.getInstance().createSeparator(aLabel);
	}

	public void setLangFields(int aListNo) {
		// The columns 'lang' and 'name' are asked for by name; for LangAttribs items they return
		// the code and the display name.
		String lang = (String) mItemList.get(aListNo).getColString("lang");
		mLangLbl.setText(lang);
		mLangNam.setText((String) mItemList.get(aListNo).getColString("name"));

		// The file is read again on every call; if it is missing, Config reports the error and
		// every text falls back to '{KEY}'.
		cLangTexts = new Config("res/lang/" + lang + ".lang");
		// The text is used as a format string; both extra arguments insert a double paragraph
		// break wherever its %s markers sit.
		mEulaLbl.setText("<html>" + String.format(getLangText("CONFIRM_LANG_SELECT"), "<p><p>", "<p><p>") + "</html>");
		
		mLangSelectSepLbl.setText( getLangText("PLS_SELECT"));
		mEulaSepLbl.setText( getLangText("PLS_NOTE"));
		mSelectLbl.setText( getLangText("LANGUAGE"));
		mLangSel.setText(getLangText("CHOICE"));

	}

	class LangChangeListener implements ItemListener {
		//	Reacts only when a new item has been selected.
		public void itemStateChanged(ItemEvent event)
		{
			if (event.getStateChange() == ItemEvent.SELECTED)
			{
				// Combo box items are Integer indexes, so this index picks the matching entry in
				// the item list.
				int	  i = ((Integer) event.getItem()).intValue();
				cLangNo = i;
				setLangFields(i);
			}
		}
	}
}
