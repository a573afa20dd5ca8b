/*
 * Starts the app as Android would, by resolving the package's launch intent from the manifest and
 * building that activity with Robolectric. It then checks what the application set up: its
 * TiApplication subclass, the app name, the five external modules registered with the V8 runtime
 * in order, matching module info entries, and the length of the entry script handed to the
 * runtime. StartApp reuses launch() to print the same state.
 */
package com.elbetra.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashAppApplicationTest
{
	/** What the README's start command does: Android launches the manifest's launcher activity. */
	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception
	{
		// getLaunchIntentForPackage resolves the launcher activity declared in the manifest; it
		// returns null when none is declared, and the next line would then throw.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elbetra.flash");
		// Loading the class by name ties the test to the manifest rather than to a hard-coded
		// activity class.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		return Robolectric.buildActivity(activity, launcher).setup().get();
	}

	@Test
	public void startsFromTheManifest() throws Exception
	{
		assertTrue(launch() instanceof FlashAppActivity);
		TiApplication app = TiApplication.getInstance();
		assertTrue(app instanceof FlashAppApplication);
		assertEquals("Flash App", app.getAppInfo().getName());

		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Compared as lists, so the iteration order of the external modules map must match as well
		// as the ids.
		assertEquals(Arrays.asList("facebook", "com.zenberix.scanditsdk", "br.com.arlsoft.pushclient", "com.appcelerator.apm", "analytics.google"),
			new ArrayList<String>(runtime.getExternalModules().keySet()));
		assertEquals(com.appcelerator.apm.CrittercismBootstrap.class, runtime.getExternalModules().get("com.appcelerator.apm"));

		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
		List<String> ids = new ArrayList<String>();
		// The application's own modules are expected as the last five custom module infos, in the
		// same order as the external modules.
		for (KrollModuleInfo info : infos.subList(infos.size() - 5, infos.size())) {
			ids.add(info.getId());
		}
		assertEquals(new ArrayList<String>(runtime.getExternalModules().keySet()), ids);

		// the entry script, read through AssetCryptImpl: app.js's range of the table
		assertEquals(6752, runtime.getModules().get("app://app.js").length());
	}
}
