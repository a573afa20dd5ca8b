// Stand-in for the Titanium SDK's application: the host's part of starting the app.
package org.appcelerator.titanium;

import android.app.Application;

/**
 * Unlike the SDK's, onCreate here only records the instance and opens the properties.
 */
public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	private TiProperties appProperties;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		appProperties = new TiProperties(this, "titanium");
	}

	public void postAppInfo()
	{
	}

	public void postOnCreate()
	{
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public TiProperties getAppProperties()
	{
		return appProperties;
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
