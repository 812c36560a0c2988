package net.velvilix.base;

/**
 * this class helps us to extract function name and class names from the 
 * java stack, so we can log them…
 * 
 * it is just easier, if we create a class for that…
 */
class FromStack {
	
	/**
	 * this method returns an element of the current call stack.
	 * 
	 * - 0 = this method itself
	 * - 1 = the caller of this method
	 * - 2 = the caller's caller… and so on
	 * 
	 * see StackTraceElement for more information
	 */
	public static StackTraceElement getStackTraceElement(int uLevel) {
		// The Throwable is created here, so index 0 is this method and 1 is its caller.
		StackTraceElement []aoStack = new Throwable().getStackTrace();

		// A level at or beyond the stack depth throws ArrayIndexOutOfBoundsException.
		return(aoStack[uLevel]);
	}

	/**
	 * returns the depth of the current call stack, including this method
	 * itself.
	 */
	public static int getCallerLevel() {
		StackTraceElement []aoStack = new Throwable().getStackTrace();

		// The count includes this method's own frame and its caller's frame.
		return(aoStack.length);
	}
}
