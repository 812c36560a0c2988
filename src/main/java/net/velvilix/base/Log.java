package net.velvilix.base;

/**
 * All output goes to standard error, with a short level header before each line.
 */
public class Log {

	//************************************************************************
	// Attribute
	//========================================================================
	// Tokens/String to identify the log-level. Not that important, but it is
	// nice to have them in a non-changing value, so we won't mess/typo
	//------------------------------------------------------------------------
	final static String INFO    = "INF";
	final static String TRACE   = "TRC";
	final static String DEBUG   = "DBG";
	
	final static String ERROR   = "ERR";
	final static String WARNING = "WRN";
	
	//------------------------------------------------------------------------
	/**
	 * logs an info line to standard error.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void i(String oLogLine) {
		Log(INFO, oLogLine);
	}

	//------------------------------------------------------------------------
	/**
	 * logs a trace line to standard error, prefixed with the calling class,
	 * method and line number and indented by the call stack depth.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void t(String oLogLine) {
		// Level 2 skips getStackTraceElement (0) and t itself (1), which leaves the code that
		// called t.
		StackTraceElement stackTraceElement = FromStack.getStackTraceElement(2);
		String sClass    = stackTraceElement.getClassName();
		String sMethode  = stackTraceElement.getMethodName();
		int    uLinenumer = stackTraceElement.getLineNumber();

		//------------------------------------------------------------------------
		int uCallerLevel = FromStack.getCallerLevel();

		//------------------------------------------------------------------------
		Log(TRACE, String.format("%-40.40s:%04d:%s%s", 
									sClass + "::" + sMethode, 
									uLinenumer,
									new String(new char[uCallerLevel-3]).replace('\0', ' '), 
									oLogLine));
	}

	//------------------------------------------------------------------------
	/**
	 * logs a debug line to standard error.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void d(String oLogLine) {
		Log(DEBUG, oLogLine);
	}

	//------------------------------------------------------------------------
	/**
	 * logs an error line to standard error.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void e(String oLogLine) {
		Log(ERROR, oLogLine);
	}

	//------------------------------------------------------------------------
	/**
	 * logs a warning line to standard error.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void w(String oLogLine) {
		Log(WARNING, oLogLine);
	}

	//------------------------------------------------------------------------
	/**
	 * logs a line to standard error without a header.
	 * 
	 * @param	oLogLine	the line to log
	 */
	public static void Log(String oLogLine) {
		System.err.println(oLogLine);
	}

	//------------------------------------------------------------------------
	/**
	 * logs a line to standard error, prefixed with the given header.
	 * 
	 * @param	oLogHeader	the log-level header
	 * @param	oLogLine	the line to log
	 */
	static void Log(String oLogHeader, String oLogLine) {
		System.err.println(oLogHeader + ": " + oLogLine);
	}
}
