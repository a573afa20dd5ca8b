/*
 * Drives the crash-reporting module the way app scripts would once the app has started. It
 * registers a serviceready listener, initializes with an app id and a custom version name, leaves
 * breadcrumbs and user data, logs one handled exception, and dispatches one uncaught script error
 * through the Kroll runtime. run() is shared with CrittercismModuleTest, which checks the same
 * calls with assertions, while example() only prints what the agent ended up holding. Events
 * collect in the static serviceReady list, so the test class clears it before each test.
 */
package com.crittercism.ti;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.crittercism.app.Crittercism;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollException;
import org.appcelerator.kroll.KrollExceptionHandler;
import org.appcelerator.kroll.KrollRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example of the crash-reporting module: it plays the part of the app's hidden
 * scripts after the app has started, and prints what the agent received.
 */
@RunWith(RobolectricTestRunner.class)
public class CrittercismExample
{
	/**
	 * Static so that CrittercismModuleTest can read and clear it; the listener appends every
	 * serviceready payload and nothing here empties it.
	 */
	static final List<Object> serviceReady = new ArrayList<Object>();

	/**
	 * Returns the module only after the main looper has run, so the user data that arrives later
	 * has been delivered; callers that read opt-out status or the UUID rely on that.
	 */
	static CrittercismModule run()
	{
		// the runtime creates the module when a script requires com.appcelerator.apm
		CrittercismModule apm = new CrittercismModule();
		apm.addEventListener("serviceready", serviceReady::add);
		KrollDict config = new KrollDict();
		config.put("customVersionName", "1.8.4-example");
		// init comes first: CrittercismModuleTest expects the later calls to reach the agent only
		// once an app id was given.
		apm.init("example-app-id", config);
		apm.leaveBreadcrumb("opened venues");
		apm.leaveBreadcrumb("opened scanner");
		apm.setMetadata("venue", "12");
		apm.setUsername("sam");
		apm.setEmail("sam@example.com");
		apm.setOptOutStatus(false);
		apm.logHandledException(new KrollException("boom", "app.js", "3", "TypeError: boom\n    at app.js:3"));
		KrollRuntime.dispatchException(new KrollExceptionHandler.ExceptionMessage("Error", "x is not defined", "ui.js", 12, "show(x)", 4));
		// the user data arrives later, on the main thread
		shadowOf(Looper.getMainLooper()).idle();
		return apm;
	}

	@Test
	public void example()
	{
		CrittercismModule apm = run();
		System.out.println("agent: app id " + Crittercism.getAppId() + ", version " + Crittercism.getVersionName());
		System.out.println("breadcrumbs: " + Crittercism.getBreadcrumbs());
		System.out.println("metadata: " + Crittercism.getMetadata() + ", username: " + Crittercism.getUsername());
		for (Throwable e : Crittercism.getHandledExceptions()) {
			// The first frame is the one the module builds from the script's file and line.
			System.out.println("handled exception: " + e.getMessage() + " at " + e.getStackTrace()[0]);
		}
		for (Throwable e : Crittercism.getCrashes()) {
			System.out.println("crash: " + e.getMessage() + " at " + e.getStackTrace()[0]);
		}
		System.out.println("serviceready fired " + serviceReady.size() + " time(s); opted out: " + apm.getOptOutStatus()
			+ ", crashed on last load: " + apm.didCrashOnLastAppLoad() + ", UUID: " + apm.getUUID());
	}
}
