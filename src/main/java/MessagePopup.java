/*
 * Constructing it shows a blocking message dialog with the given icon type.
 */
import javax.swing.JOptionPane;

public class MessagePopup {
    public MessagePopup(int aIconType, String aMessage, String aTitle) {
        JOptionPane.showMessageDialog(null, aMessage, aTitle, aIconType);
    }
}
