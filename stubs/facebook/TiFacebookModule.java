// Plain stand-in for the facebook (sign-in) Titanium module: only the hook that the application calls.
package facebook;

import org.appcelerator.titanium.TiApplication;

public class TiFacebookModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
