/*
 * Holds the built-in default configuration and prints it to standard output as a complete
 * configuration file. Each map entry pairs a keyword with an array: the first element is the
 * default value, and the remaining elements are the comment and blank lines to place before that
 * entry. main walks the map in insertion order, so the printed file lists entries in the order
 * they are put here, each one preceded by its comment lines. The printed layout, a padded keyword
 * followed by its value, is the form Config parses, so the output can be loaded as a configuration
 * file.
 */
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class EffiConf 
{
    /**
     * Double-brace initialization fills the map once, when the class loads; LinkedHashMap keeps
     * the put order, which main relies on. The field is final, but the map itself can still be
     * changed.
     */
    public final static Map<String, String[]> mConfMap = new LinkedHashMap<String, String[]>() {{
        // The first entry also carries the header text for the whole file, so that text prints at
        // the top of the output.
        put ("indir",
            new String[] {
                "input",
                "# Konfigurationsdatei für Effi",
                "#",
                "# Dateiformat:",
                "#  Zeilen, die mit '#' gebinnen, werden ignoriert.",
                "#  Leerzeilen werden ignoriert",
                "#  All anderen Zeilen sind Konfigurationseinträge.",
                "#  Sie dürfen nicht mit einem Leerzeichen beginnen.",
                "#",
                "# Das Format eines Konfigurationseintrages ist",
                "#  (das Zeichen '|' steht für den Zeilenanfang):",
                "#",
                "#     |schluesselwort   wert oder Text",
                "",
                "# Das schluesselwort muss in Kleinbuchstaben geschrieben sein.",
                "# Es endet mit dem ersten Leerzeichen.",
                "# Der Wert beginnt rechts des Schlüsselwortes mit dem ersten Zeichen,",
                "# welches kein Leerzeichen ist.",
                "#",
                "# Im Beipiel oben ist das Schlüsselwort 'schluesselwort'.",
                "# Der Konfigurationswert ist 'Wert oder text'.",
                "#------------------------------------------------------------------------------",
                "",
                "# Eingabeverzeichnis",
                "# Aus diesem Verzeichnis werden die zu verarbeitenden Dateien gelesen.",
                "# Sie werden nicht verändert, sondern im Ausgabeverzeichnis",
                "# 'outdir' gespeichert."
            }
        );

        put ( "outdir",
            new String[] {
                "output",
                "",
                "# Augabeverzeichnis",
                "# In dieses Verzeichnis werden die beareiteten Bilddateien geschrieben.",
                "# Vorhandene Dateien werden ohne Nachfrage überschrieben."
            }
        );

        put ( "watermark", 
            new String[] {
                "1",
                "",
                "# Wasserzeichen",
                "# Wasserzeichen erzeugen: 1",
                "# Kein Wasserzeichen erzeugen: 0"
            }
        );

        put ( "watermarktext", 
            new String[] {
                "read@manual.now",
                "",
                "# Wasserzeichen: Text",
                "# Dieser Text wird als Wasserzeichen in das Bild",
                "# eingetragen"
            }
        );

        put ( "width", 
            new String[] {
                "800",
                "",
                "# Breite",
                "# Bilder werden auf diese Maximalbreite skaliert."
            }
        );

        put ( "height", 
            new String[] {
                "0",
                "",
                "# Höhe",
                "# Bilder werden auf diese Maximalhöhe skaliert.",
                "# Wenn hier '0' angegeben wird, wird die Höhe automatisch angepasst."
            }
        );
        
        put ( "maxfilesize", 
            new String[] {
                "256kb",
                "",
                "# Begrenzung der Dateigroesse",
                "# Dateigrößen werden auf diesen Wert begrenzt.",
                "#",
                "# Eingaben müssen das Format 'nnndd' oder 'nil' haben, wobei",
                "#",
                "#    nnn  ein ganzahliger Wert und",
                "#    dd   eine gültige Dimension sein muss.",
                "#",
                "#    nil  begrenzt die Dateigröße nicht",
                "#",
                "# Gültige Dimensionen sind kb für Kilobyte und mb für Megabyte.",
                "#",
                "# Beispiel: 256kb      begrenzt die Dateigröße auf 256 kb",
                "#           0          begrenzt die Dateigröße nicht.",
                "#           nil        begrenzt die Dateigröße nicht.",
                "#",
                "# Bei extremen Werten, wie z.B 10Kb für ein Bild das im Original",
                "# 20MB hat, kann die Größe übebrschritten werden."
            }
        );

        // The keywords ending in '.magic' share a single comment block, placed before the first of
        // them; the entries after it carry only a value.
        put ( "win.magic", 
            new String[] {
                "magick",
                "",
                "# Der 'magic' Wert.",
                "# Dieser Parameter definiert das auf dem jeweiligen Betriebssystem",
                "# auszuführende Kommando für 'imageMagick'.",
                "#",
                "# Hintergrund:",
                "#  Unter Windwos wird statt der ImageMagick Programme 'convert' oder",
                "#    'composite' dises Aufruffrom verwendet:",
                "#     > magick composite ....",
                "#     > magick convert",
                "#  usw.",
                "",
                "# Die Betriebssystemkürzel (vor dem Punkt) sind vorgegeben",
                "# und dürfen nicht geändert werden.",
                "",
                "# ACHTUNG: sofern kein extra Kommando für den Aufruf benötigt wird,",
                "#           muss der Wert 'nil' angegeben werden."
            }
        );

        // A one-element array holds only a default value, so main prints no comment lines and no
        // blank line before the keyword.
        put ( "linux.magic", 
            new String[] {
                "nil"
            }
        );

        put ( "unix.magic",
            new String[] {
                "nil"
            }
        );
       
        put ( "aix.magic", 
            new String[] {
                "nil"
            }
        );

        put ( "sunos.magic", 
            new String[] {
                "nil"
            }
        );
        
        put ( "mac.magic", 
            new String[] {
                "nil"
            }
        );
    }};

    /**
     * For each keyword, prints every array element after the first on its own line, then a blank
     * line if any were printed, then the keyword with its default value.
     */
    public static void main (String [] args)
	{
        new EffiConf();
        Set<String> keys = mConfMap.keySet();
        for (String kwd : keys ) {
            String [] lines = mConfMap.get(kwd);
            String val = null;
            // i counts the elements seen, so after the loop it equals the array length.
            int i = 0;
            for (String l : lines) {
                // first line is the default value
                if (i == 0) {
                    val = l;
                } else if (i == 1) {
                    // second line, usually an empty line
                    System.out.println( l );
                } else {
                    // all other are comments
                    System.out.println(l);
                }
                i++;
            }
            // Worked example for 'width' (four elements): i=1 prints an empty line, i=2 prints '#
            // Breite', i=3 prints the scaling comment, and then i=4 adds a blank line before
            // 'width' padded to 30 columns followed by '800'.
            if (i > 1) {
                System.out.println();
            }
            // This works because every keyword here is shorter than 30 characters, which leaves
            // the whitespace Config's pattern needs between keyword and value.
            System.out.println( String.format("%-30s%s", kwd, val));
        }

    }
}
