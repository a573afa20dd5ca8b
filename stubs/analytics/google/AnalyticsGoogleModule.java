// Plain stand-in for the analytics Titanium module: only the hook that the application calls.
package analytics.google;

import org.appcelerator.titanium.TiApplication;

public class AnalyticsGoogleModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
