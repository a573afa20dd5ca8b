/*
 * Boots the Titanium application. onCreate runs the base setup, publishes FlashAppAppInfo and
 * installs the asset decryptor. It then registers five native modules with a V8 runtime and starts
 * that runtime. After postOnCreate, it hands the application to each module's static onAppCreate
 * and records that module's descriptive info.
 */
package com.elbetra.flash;

import analytics.google.AnalyticsGoogleBootstrap;
import analytics.google.AnalyticsGoogleModule;

import br.com.arlsoft.pushclient.PushClientBootstrap;
import br.com.arlsoft.pushclient.PushClientModule;

import com.appcelerator.apm.CrittercismBootstrap;
import com.crittercism.ti.CrittercismModule;
import com.zenberix.scanditsdk.ScanditsdkBootstrap;
import com.zenberix.scanditsdk.ScanditsdkModule;

import facebook.FacebookBootstrap;
import facebook.TiFacebookModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class FlashAppApplication
	extends TiApplication
{
	private static final String TAG = "FlashAppApplication";
	
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{		
	}

	@Override
	public void onCreate()
	{
	    // The base onCreate runs first, so the later steps start from the standard Titanium
	    // initialisation.
	    super.onCreate();

		// appInfo must be assigned before postAppInfo, which publishes it.
		appInfo = new FlashAppAppInfo(this);
		postAppInfo();

		// The decryptor is installed before the runtime exists, so it is already set when the
		// runtime is created and started.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime runtime = new V8Runtime();

			// Each module id is paired with its bootstrap class and must be added before
			// KrollRuntime.init. The ids match the second field of the matching KrollModuleInfo
			// below.
			runtime.addExternalModule("facebook", FacebookBootstrap.class);
		
			runtime.addExternalModule("com.zenberix.scanditsdk", ScanditsdkBootstrap.class);
		
			runtime.addExternalModule("br.com.arlsoft.pushclient", PushClientBootstrap.class);
		
			runtime.addExternalModule("com.appcelerator.apm", CrittercismBootstrap.class);
		
			runtime.addExternalModule("analytics.google", AnalyticsGoogleBootstrap.class);
		
		// Starts the Kroll runtime with the V8 engine that now has all five external modules
		// registered.
		KrollRuntime.init(this, runtime);

		postOnCreate();

		TiFacebookModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook","facebook","e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9","4.0.5","facebook","Alex Sample and Sam Example (Appcelerator)","Apache License Version 2.0","Copyright (c) 2014 by Alex Sample, Copyright (c) 2009-2015 by Appcelerator"));
		
		ScanditsdkModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("scanditsdk","com.zenberix.scanditsdk","75D3BDEC-E660-4727-BD86-D3962830BDDA","4.8.2","Scandit SDK module","Scandit AG","All rights reserved","Copyright (c) 2014 by Scandit AG"));
		
		PushClientModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("PushClient","br.com.arlsoft.pushclient","1c3e11de-52ae-4c19-89e5-655a44dd0483","1.9","Push Client Module","Robin Placeholder","Private","ArlSoft Tecnologia"));
		
		// Stores the application as CrittercismModule's context, which its init reads app
		// properties from. Calling init before this step would dereference a null context.
		CrittercismModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("crittercism","com.appcelerator.apm","ec36d909-befa-4ca1-b518-1e3f152ead61","1.1.1","App Crash Reporting","Crittercism","","Copyright (c) 2013 by Crittercism"));
		
		AnalyticsGoogleModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("analytics.google","analytics.google","6bdae9d9-4154-4d21-aacf-c0f95b193dae","3.1.0","Google Analytics for Titanium Appcelerator","Jordan Doe","MIT","Copyright (c) 2012 by Jordan Doe"));
		
	}

}
