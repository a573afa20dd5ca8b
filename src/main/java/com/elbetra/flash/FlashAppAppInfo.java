/*
 * Supplies this app's fixed metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a hard-coded literal, so nothing here changes at run time. FlashAppApplication.onCreate
 * constructs it and assigns it to appInfo just before postAppInfo.
 */
package com.elbetra.flash;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class FlashAppAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not stored, because all values are constants.
	 */
	public FlashAppAppInfo(TiApplication app) { }

	@Override
	public String getDeployType()
	{
		return "production";
	}

	@Override
	public String getId()
	{
		// Same value as the package name and the C2D_MESSAGE permission prefix in Manifest.
		return "com.elbetra.flash";
	}

	@Override
	public String getName()
	{
		return "Flash App";
	}

	@Override
	public String getVersion()
	{
		return "1.8.4";
	}

	@Override
	public String getPublisher()
	{
		return "Example Studio";
	}

	@Override
	public String getUrl()
	{
		return "http://example-studio.example/";
	}

	@Override
	public String getCopyright()
	{
		return "2015 Example Studio Ltd";
	}

	@Override
	public String getDescription()
	{
		// Returns the four-letter text "undefined", not a null reference.
		return "undefined";
	}

	@Override
	public String getIcon()
	{
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}
	
	@Override
	public String getBuildType()
	{
		return "";		
	}
}
