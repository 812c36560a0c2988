/*
 * Describes one selectable language by its code and display name and supplies per-column values to
 * the combo box through getColString. The 'icon' column loads a PNG named after the code, falls
 * back to a generic image, scales it to 32 pixels wide and caches it.
 */
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class LangAttribs implements IItemType {
    public final String mLang;
    public final String mLangName;
    private Image mImage;

    public LangAttribs(String aLang, String aLangName) {
        mImage = null;
        mLang = aLang;
        mLangName = aLangName;
    }

    @Override
    public Object getColString(String aColName) {
        // Unknown column names give the placeholder '-?-'.
        Object res = "-?-";
        switch (aColName) {
            case "name":
                res = mLangName;
                break;

            case "lang":
                res = mLang;
                break;

                case "icon":
                res = getImage( "res/icons");
                break;
        }
        return res;
    }

    public Image getImage(String aIconDir) {

        // The cached image ignores aIconDir on later calls; if loading fails, mImage stays null
        // and the next call tries again.
        if (mImage == null) {
            BufferedImage bimg = null;
            File iconFile = new File(aIconDir + File.separator + mLang + ".png" );
            try {
                if (iconFile.exists() && iconFile.isFile()) {
                    bimg = ImageIO.read(iconFile);
                } else {
                    bimg = ImageIO.read( new File(aIconDir + File.separator + "globe.png" ));
                }
                mImage = bimg.getScaledInstance(32, -1, Image.SCALE_SMOOTH);
            } catch (Exception e) {}
        }

        return mImage;
    }

}
