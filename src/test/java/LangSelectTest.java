/*
 * Builds LangSelect and MultiColComboBox from LangAttribs items and checks their texts by
 * collecting every label and text field text in depth-first order. Choosing another item in the
 * combo box switches the panel to that language's texts. A language code without texts shows the
 * placeholder keys in braces. The renderer test also feeds an item whose values are not text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class LangSelectTest
{
	/**
	 * Column names given to both components; three columns give three cells per rendered row.
	 */
	static final String[] COLS = {"icon", "lang", "name"};

	/** The texts of all labels and fields below aContainer, each followed by '|'. */
	static String texts(Container aContainer) {
		StringBuilder sb = new StringBuilder();
		for (Component c : aContainer.getComponents()) {
			// JLabel and JTextField are tested before Container because both are Containers
			// themselves; in this order their texts are taken rather than descended into.
			if (c instanceof JLabel) {
				sb.append(((JLabel) c).getText()).append('|');
			} else if (c instanceof JTextField) {
				sb.append(((JTextField) c).getText()).append('|');
			} else if (c instanceof Container) {
				sb.append(texts((Container) c));
			}
		}
		return sb.toString();
	}

	static void assertShows(String aTexts, String... aParts) {
		for (String part : aParts) {
			assertTrue(part + " in " + aTexts, aTexts.contains(part));
		}
	}

	@Test
	public void selectionLoadsTheLanguageTexts() {
		List<IItemType> itemList = Arrays.asList(new LangAttribs("DE", "Deutsch"), new LangAttribs("EN", "English"),
				new LangAttribs("XX", "None"));
		LangSelect langSelect = new LangSelect(COLS, itemList);
		JPanel panel = langSelect.getPanel();
		// Item 0 is selected at start, so the German texts are expected; "|DE|Deutsch|" is the
		// empty icon label followed by code and name.
		assertShows(texts(panel), "Sprache wählen|", "Bitte wählen:|", "Auswahl:|", "|DE|Deutsch|", "Bitte beachten|",
				"überträgt.<p><p>Zusammen mit", ".<p><p>Alle Daten");
		// Only the panel's direct children are searched; if no combo box were found,
		// setSelectedIndex would throw NullPointerException.
		MultiColComboBox comboBox = null;
		for (Component c : panel.getComponents()) {
			if (c instanceof MultiColComboBox) {
				comboBox = (MultiColComboBox) c;
			}
		}
		comboBox.setSelectedIndex(1);
		assertEquals(1, langSelect.getSelectedLangNo());
		assertShows(texts(panel), "Select language|", "Please select:|", "Choice:|", "|EN|English|", "Please note|",
				".<p><p>Together with");
		comboBox.setSelectedIndex(2);
		// "XX" has no texts, so each text shows its key in braces, and the confirmation stays
		// wrapped in html tags.
		assertShows(texts(panel), "{PLS_SELECT}|", "{LANGUAGE}|", "{CHOICE}|", "{PLS_NOTE}|", "<html>{CONFIRM_LANG_SELECT}</html>|");
	}

	@Test
	public void rendererDrawsIconTextOrTypeQuery() {
		// The lambda answers 7 for any column, a value that is neither an icon nor text.
		List<IItemType> itemList = Arrays.asList(new LangAttribs("DE", "Deutsch"), aColName -> 7);
		MultiColComboBox comboBox = new MultiColComboBox(COLS, itemList);
		// Row 0 is rendered unselected and without focus; the result is a container whose first
		// component is the icon label.
		Container row = (Container) comboBox.getRenderer().getListCellRendererComponent(new JList<>(), 0, 0, false, false);
		// DE has no icon of its own, so it gets globe.png.
		Icon icon = ((JLabel) row.getComponent(0)).getIcon();
		assertEquals(32, icon.getIconWidth());
		// The icon label has no text.
		assertEquals("|DE|Deutsch|", texts(row));
		row = (Container) comboBox.getRenderer().getListCellRendererComponent(new JList<>(), 1, 1, false, false);
		// For the lambda item, each of the three cells shows "type?".
		assertEquals("type?|type?|type?|", texts(row));
	}
}
