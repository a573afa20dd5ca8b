// Stand-in for the Titanium SDK's default handler of script exceptions: it logs them.
package org.appcelerator.titanium;

import org.appcelerator.kroll.KrollExceptionHandler;
import org.appcelerator.kroll.common.Log;

public class TiExceptionHandler implements KrollExceptionHandler
{
	@Override
	public void handleException(ExceptionMessage error)
	{
		Log.e("TiExceptionHandler", error.message + " (" + error.sourceName + ":" + error.line + ")");
	}
}
