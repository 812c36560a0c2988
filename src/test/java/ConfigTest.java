/*
 * Checks Config against small files written to a temporary folder: parsing of comments,
 * continuation lines, repeated and malformed keywords, writing back with comments kept in place,
 * and the missing-file case. Parse warnings go to System.err, so the first test redirects it and
 * restores it in finally before asserting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
	@Rule
	public TemporaryFolder mTmp = new TemporaryFolder();

	/**
	 * Each call makes a fresh UTF-8 file in the rule's folder, which JUnit deletes after the test.
	 */
	private File write(String aText) throws Exception {
		File file = mTmp.newFile();
		Files.write(file.toPath(), aText.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void readsContinuationsRepeatsAndReportsBadLines() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		System.setErr(new PrintStream(err, true));
		Config config;
		try {
			// Traced: ".orphan" has no keyword before it, "height" has no value and is rejected,
			// ".def" appends to name giving "abcdef", and the second width replaces 800 with 640,
			// so only two keywords remain.
			config = new Config(write(".orphan\n# Größe\n\nwidth   800\nheight\nname  abc\n.def\nwidth 640\n").getPath());
		} finally {
			System.setErr(oldErr);
		}
		assertEquals("640", config.getValue("width"));
		assertEquals("abcdef", config.getValue("name"));
		// A keyword that was never set reads as " nil ".
		assertEquals(" nil ", config.getValue("height"));
		assertEquals(2, config.getKwdVals().size());
		assertTrue(err.toString().contains("continuation line without predecessor: [.orphan]"));
		assertTrue(err.toString().contains("wrong Config format [height]"));
	}

	@Test
	public void writesCommentsInOrderAsUtf8AndReadsBack() throws Exception {
		Config config = new Config(write("# Höhe\nheight  0\n\n# Breite\nwidth 800\n").getPath());
		config.setValue("width", "größer");
		config.setValue("magic", "nil");
		File file = mTmp.newFile();
		// Expected output: header first, CRLF line ends, keywords padded to 31 characters,
		// comments and the blank line kept before their keywords, and the new keyword magic
		// appended at the end.
		config.writeConfig(file.getPath(), "# Kopf");
		assertEquals("# Kopf\r\n# Höhe\r\n" + String.format("%-31s 0\r\n\r\n# Breite\r\n", "height")
				+ String.format("%-31s größer\r\n%-31s nil\r\n", "width", "magic"),
				new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertEquals(config.getKwdVals(), new Config(file.getPath()).getKwdVals());
	}

	@Test
	public void missingFileSetsLastError() {
		Config config = new Config(new File(mTmp.getRoot(), "none.conf").getPath());
		// A missing file does not throw; the error is read from the static Config.LastError, and
		// lookups still fall back to " nil ".
		assertTrue(Config.LastError.getDescription().contains("existiert nicht"));
		assertEquals(" nil ", config.getValue("width"));
	}
}
