/*
 * Captures System.err while calling each Log method once and compares the printed lines. Info,
 * debug, error and warning get fixed prefixes, Log.Log gets none, and the trace line holds class
 * and method, call line and depth indentation.
 */
package net.velvilix.base;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LogTest
{
	@Test
	public void logLines() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		System.setErr(new PrintStream(err, true));
		// Stack depth of logLines itself, measured in this frame.
		int depth = new Throwable().getStackTrace().length;
		// Adding 7 gives the source line of the Log.t call below, so inserting or removing lines
		// in between requires changing this offset.
		int line = new Throwable().getStackTrace()[0].getLineNumber() + 7;
		try {
			Log.i("a");
			Log.d("b");
			Log.e("c");
			Log.w("d");
			Log.Log("e");
			Log.t("f");
		} finally {
			System.setErr(oldErr);
		}
		// t indents by its caller's call depth less one: one space a frame below logLines.
		assertArrayEquals(new String[] {"INF: a", "DBG: b", "ERR: c", "WRN: d", "e",
				String.format("TRC: %-40.40s:%04d:%" + (depth - 1) + "sf", "net.velvilix.base.LogTest::logLines", line, "")},
				err.toString().split(System.lineSeparator()));
	}
}
