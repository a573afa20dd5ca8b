// Plain stand-in for the push client Titanium module: only the hook that the application calls.
package br.com.arlsoft.pushclient;

import org.appcelerator.titanium.TiApplication;

public class PushClientModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
