package com.zenberix.scanditsdk;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

/**
 * The id equals the name registered with addExternalModule in FlashAppApplication.
 */
@Kroll.module(name="Scanditsdk", id="com.zenberix.scanditsdk")
public class ScanditsdkModule extends KrollModule
{
	private static final String TAG = "ScanditsdkModule";

	/**
	 * Called when the Titanium application has been created.
	 *
	 * @param	app an instance of TiApplication
	 */
	public static void onAppCreate(TiApplication app)
	{
		Log.d(TAG, "inside onAppCreate");
	}
}
