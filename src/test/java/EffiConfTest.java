/*
 * Runs EffiConf.main with no arguments, captures what it prints, saves it as a file and loads it
 * with Config. It expects each default of mConfMap back, and the keywords in the map's iteration
 * order.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EffiConfTest
{
	@Rule
	public TemporaryFolder mTmp = new TemporaryFolder();

	@Test
	public void printedDefaultsLoadInConfigInOrder() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream oldOut = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			EffiConf.main(new String[0]);
		} finally {
			System.setOut(oldOut);
		}
		File file = mTmp.newFile();
		Files.write(file.toPath(), out.toByteArray());
		Config config = new Config(file.getPath());
		for (Map.Entry<String, String[]> entry : EffiConf.mConfMap.entrySet()) {
			// Index 0 of each map value is the default being compared.
			assertEquals(entry.getValue()[0], config.getValue(entry.getKey()));
		}
		List<String> kwds = new ArrayList<>();
		// A keyword is the first space-separated word of every non-empty line that does not start
		// with '#'.
		for (String line : out.toString().split(System.lineSeparator())) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				kwds.add(line.split(" ")[0]);
			}
		}
		assertEquals(new ArrayList<>(EffiConf.mConfMap.keySet()), kwds);
	}
}
