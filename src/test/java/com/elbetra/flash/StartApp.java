/*
 * Launches the app through FlashAppApplicationTest.launch() and prints the state that results. The
 * output covers the launched activity class, the app's name, version and deploy type, each
 * external module id with its bootstrap class, each custom module info, and each script the
 * runtime was given with its length. Nothing is asserted, so the test fails only if launching or a
 * cast throws.
 */
package com.elbetra.flash;

import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Android (Robolectric) creates the application from the manifest
 * and launches its launcher activity; this prints what started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		System.out.println("launched " + FlashAppApplicationTest.launch().getClass().getName());
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("app: " + info.getName() + " " + info.getVersion() + " (" + info.getDeployType() + ")");
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Printed in the map's iteration order, the same order FlashAppApplicationTest asserts.
		for (Map.Entry<String, Class<?>> module : runtime.getExternalModules().entrySet()) {
			System.out.println("external module " + module.getKey() + ": " + module.getValue().getName());
		}
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			System.out.println("module info " + module.getId() + " " + module.getName() + " " + module.getVersion());
		}
		for (Map.Entry<String, String> script : runtime.getModules().entrySet()) {
			System.out.println("script handed to the runtime: " + script.getKey() + " (" + script.getValue().length() + " chars)");
		}
	}
}
