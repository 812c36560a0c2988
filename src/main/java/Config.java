/*
 * Loads a keyword/value text file into memory, keeps the comment and blank lines that come before
 * each keyword, and can write the whole set back out. The constructor parses the file line by line
 * and hands each keyword's pending comment lines to addEntryComments; getValue and setValue then
 * read and change values. writeConfig walks the ordered comment map rather than the value map, so
 * it writes only keywords registered there, either by parsing or by setValue. Load problems go to
 * standard error and to the shared static LastError rather than being thrown.
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config 
{
	static final int NO_ERR = 0;
	static final int FILE_NOT_EXISTS = 100;
	static final Error CFG_NO_ERROR		  = new Error(NO_ERR,          "Kein Fehler");
	static final Error CFG_FILE_NOT_EXISTS = new Error(FILE_NOT_EXISTS, "Konfigurationsdatei existiert nicht");
	static final String CRLF = "\r\n";
	static final String LF = System.lineSeparator();
	/**
	 * Shared by every instance; each constructor resets it first, so it reflects only the most
	 * recent load.
	 */
	public static Error LastError = CFG_NO_ERROR;

	/**
	 * Current value per keyword; this map is unordered, so it does not decide output order.
	 */
	private Map<String, String> mKwdVals;
	/**
	 * Leading comment and blank lines per keyword, kept in first-seen order, which writeConfig
	 * follows.
	 */
	private Map<String, List<String>> mCommentedEntries;

	// constructor
	public Config(String aConfFile)
	{
		mKwdVals = new HashMap<>();
		mCommentedEntries = new LinkedHashMap<>();

		LastError = CFG_NO_ERROR;
		File file = new File(aConfFile);
		// A missing file leaves both maps empty instead of throwing.
		if(!file.exists()) {
			LastError = CFG_FILE_NOT_EXISTS;
			System.err.println("ERR: " + LastError.getDescription() + ": " + aConfFile );
			return;
		}

		FileInputStream fstream = null;
		try
		{
			fstream = new FileInputStream(file);

			// Get the object of DataInputStream
			DataInputStream in = new DataInputStream(fstream);
			InputStreamReader isr = new InputStreamReader(in, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			String strLine;
			// The keyword is the first run of non-space characters and the value is everything
			// after the next whitespace; since lines are trimmed, 'width   800' gives keyword
			// 'width' and value '800', and a keyword standing alone fails to match.
			Pattern pattern = Pattern.compile("(\\S+)\\s+(.+)");
			Matcher matcher;
			String kwd, value, lastKwd = null;
			List<String> comments = new ArrayList<>();

			while ((strLine	  = br.readLine()) != null)
			{
				// Trim surrounding white space
				strLine = strLine.trim();

				// Blank and comment lines wait here until the next keyword line claims them; any
				// left after the last keyword are not stored.
				if (strLine.isEmpty()) {
					comments.add(strLine);
					continue;
				}

				if (strLine.substring(0,1).equals("#")) {
					comments.add(strLine);
					continue;
				}

				// check for continuation line
				if (strLine.substring(0,1).equals(".")) {
					// A line starting with '.' adds the rest of its text, with no separator, to
					// the previous keyword's value: 'text hello' followed by '.world' gives
					// 'helloworld'.
					if (lastKwd == null) {
						System.err.printf( "ERROR: continuation line without predecessor: [%s]\n", strLine);
						continue;
					}
					if (mKwdVals.containsKey(lastKwd)) {
						mKwdVals.put(lastKwd, mKwdVals.get(lastKwd) + strLine.substring(1, strLine.length()));
					} else {
						System.err.printf( "ERROR: internal error: couldn't find lastKwd[%s] in config table\n", lastKwd);
					}

					continue;					
				}

				matcher = pattern.matcher(strLine);
				if (!matcher.matches()) {
					// non keyword and value
					System.err.printf( "ERROR: wrong Config format [%s]\n", strLine);
					continue;
				}
				kwd	  = matcher.group(1);
				value = matcher.group(2);
				
				// A repeated keyword keeps only the later value, and its comments are appended to
				// the list of the first occurrence.
				if (mKwdVals.containsKey(kwd)) {
					mKwdVals.put(kwd,   value);
				} else {
					mKwdVals.put(kwd,   value);
				}
				// now handle the comments
				addEntryComments(kwd, comments);
				// addEntryComments may keep this very list object, so the next keyword needs a
				// fresh one.
				comments = new ArrayList<>();
				lastKwd = kwd;
			}
		}
		catch (Exception e)
		{
			// Any read error ends parsing; entries already read stay in the maps.
			System.err.println("ERROR: (caught) " + e.getMessage());
		}
		finally {
			try {
				if (fstream != null) {
					fstream.close();
				}
			}
			catch (IOException e) {
				System.err.println("Failed to close read stream");
			}
		}
	}

	//-----------------------------------------------
	// Public methods
	//-----------------------------------------------
	public void writeConfig(String aConfFile, String aComment) {
		FileOutputStream out = null;
		try {
			// An existing file is replaced; output is always UTF-8 with CRLF line ends, whatever
			// the platform.
			out = new FileOutputStream(aConfFile);
			if (aComment != null)
				out.write((aComment + CRLF).getBytes("UTF-8"));
			for (Map.Entry<String, List<String>> entry : mCommentedEntries.entrySet() ) {
				String key	 = entry.getKey();
				List<String> leading = entry.getValue();
				for (String comment : leading) {
					out.write( (comment + CRLF).getBytes("UTF-8"));
				}
				String value = getValue(key);
				// The keyword is left-justified in 31 columns and followed by a space, so the
				// constructor's pattern reads it back even when a keyword fills all 31 columns.
				out.write(String.format("%-31s %s", key, value + CRLF).getBytes("UTF-8"));
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
		} finally {
			try {
				if ( out != null) out.close();
			} catch (Exception e) {
				System.err.println("Failed to write stream");
			}
		}
	}

	/**
	 * For a new keyword the given list is stored as it is, not copied; for a known keyword only a
	 * non-empty list is appended.
	 */
	public void addEntryComments(String aKwd, List<String> aComments ) {
		if (mCommentedEntries.containsKey(aKwd)) {
			List<String>ceList = mCommentedEntries.get(aKwd);
			if (aComments.size() > 0) {
				ceList.addAll(aComments);
			}
		}
		else {
			mCommentedEntries.put(aKwd, aComments );
		}
	}

	public String dump() {
		return mKwdVals.toString();
	}

	public Map<String, String> getKwdVals() {
		return mKwdVals;
	}

	public String getValue(String aKwd) {
		if (mKwdVals.containsKey(aKwd)) {
			return mKwdVals.get(aKwd);
		}
		// A missing keyword gives the sentinel ' nil ', not null; LangSelect.getLangText tests for
		// exactly this string.
		return " nil ";
	}
	
	public void setValue(String aKwd, String aValue) {
		// check wether a comment List exists
		if (!mCommentedEntries.containsKey(aKwd)) {
			List<String> comment = new ArrayList<>();
			mCommentedEntries.put(aKwd, comment );
		}
		mKwdVals.put(aKwd, aValue);
	}

}
