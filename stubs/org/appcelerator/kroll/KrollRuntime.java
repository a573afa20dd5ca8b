// Stand-in for the Titanium SDK's KrollRuntime: the one script runtime of the app, and the
// handlers that script exceptions are dispatched to.
package org.appcelerator.kroll;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;
	private static final Map<String, KrollExceptionHandler> exceptionHandlers = new LinkedHashMap<String, KrollExceptionHandler>();

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public static void addAdditionalExceptionHandler(KrollExceptionHandler handler, String key)
	{
		exceptionHandlers.put(key, handler);
	}

	/**
	 * What the runtime does when a script throws: every additional handler gets the exception.
	 */
	public static void dispatchException(KrollExceptionHandler.ExceptionMessage error)
	{
		for (KrollExceptionHandler handler : exceptionHandlers.values()) {
			handler.handleException(error);
		}
	}

	public abstract void runModule(String source, String filename);
}
