/*
 * Checks the crash-reporting module against the state the agent records. The tests cover five
 * things: script calls reach the agent only after init with an app id; how the app id and version
 * name are chosen; user data arriving later on the main looper; opt-out surviving that arrival;
 * and how script errors become throwables with a message and a one-frame stack. The module keeps
 * its state in private statics, so newLoad resets them by reflection before every test; without
 * that, one test's init or opt-out would leak into the next.
 */
package com.crittercism.ti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.crittercism.app.Crittercism;

import java.lang.reflect.Field;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollException;
import org.appcelerator.titanium.TiApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrittercismModuleTest
{
	/** The module keeps its state in statics, as for one process: each test is a new load. */
	@Before
	public void newLoad() throws Exception
	{
		// These names must match the module's private static fields exactly; if one is renamed,
		// getDeclaredField throws NoSuchFieldException and every test fails in setup. UUID goes
		// back to null and the three flags to false.
		for (String name : new String[] { "initialized", "isOptedOut", "didCrashOnLastLoad", "UUID" }) {
			Field field = CrittercismModule.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, name.equals("UUID") ? null : Boolean.FALSE);
		}
		CrittercismExample.serviceReady.clear();
	}

	/**
	 * Asserts that the module replaced the trace with exactly one synthetic frame, and returns
	 * that frame.
	 */
	private static StackTraceElement frame(Throwable e)
	{
		assertEquals(1, e.getStackTrace().length);
		return e.getStackTrace()[0];
	}

	@Test
	public void scriptsReportThroughTheAgent()
	{
		CrittercismModule apm = CrittercismExample.run();
		assertEquals("example-app-id", Crittercism.getAppId());
		assertEquals("1.8.4-example", Crittercism.getVersionName());
		assertEquals("[opened venues, opened scanner]", Crittercism.getBreadcrumbs().toString());
		// The email is expected as an Email entry in the metadata JSON next to venue, in the order
		// the calls were made.
		assertEquals("{\"venue\":\"12\",\"Email\":\"sam@example.com\"}", Crittercism.getMetadata().toString());
		assertEquals("sam", Crittercism.getUsername());

		Throwable handled = Crittercism.getHandledExceptions().get(0);
		// Expected message traced: the stack's first line "TypeError: boom", then " - ", then the
		// message "boom", then the file in parentheses.
		assertEquals("TypeError: boom - boom (app.js)", handled.getMessage());
		assertEquals(new StackTraceElement("Unknown", "Unknown", "app.js", 3), frame(handled));

		Throwable crash = Crittercism.getCrashes().get(0);
		assertEquals("x is not defined (show(x))", crash.getMessage());
		assertEquals(new StackTraceElement("Unknown", "Unknown", "ui.js", 12), frame(crash));

		assertEquals(1, CrittercismExample.serviceReady.size());
		assertFalse(apm.getOptOutStatus());
		assertFalse(apm.didCrashOnLastAppLoad());
		// 36 characters is the length of a UUID in its usual hyphenated text form.
		assertEquals(36, apm.getUUID().length());
		assertNull(apm.getNotificationTitle());
	}

	@Test
	public void withoutAnAppIdCallsOnlyLog()
	{
		CrittercismModule apm = new CrittercismModule();
		// With a null app id and a null config, nothing is expected to reach the agent, not even
		// after the looper runs, and no UUID is ever fetched.
		apm.init(null, null);
		apm.leaveBreadcrumb("not sent");
		apm.setUsername("not sent");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Crittercism.getBreadcrumbs().contains("not sent"));
		assertNotEquals("not sent", Crittercism.getUsername());
		assertNull(apm.getUUID());
	}

	@Test
	public void appPropertyWinsAndVersionFallsBackToTheApp()
	{
		// The id set as an app property is preferred over the one passed to init.
		TiApplication.getInstance().getAppProperties().setString("com-appcelerator-apm-id", "tiapp-id");
		CrittercismModule apm = new CrittercismModule();
		apm.init("given-id", null);
		assertEquals("tiapp-id", Crittercism.getAppId());
		// With no customVersionName, whether the config is null or an empty dict, the version name
		// falls back to the application's version, 1.8.4.
		assertEquals("1.8.4", Crittercism.getVersionName());

		apm.init("given-id", new KrollDict());
		assertEquals("1.8.4", Crittercism.getVersionName());
	}

	@Test
	public void userDataArrivesLaterAndOptOutIsKept()
	{
		CrittercismModule apm = new CrittercismModule();
		apm.init("app-id", null);
		// The opt-out is set before the user data arrives, and the test expects it to still read
		// true after that data is delivered.
		apm.setOptOutStatus(true);
		assertNull(apm.getUUID());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(apm.getOptOutStatus());
		assertTrue(apm.getUUID() != null);
	}

	@Test
	public void aLineThatIsNotANumberKeepsTheDefaultTrace()
	{
		CrittercismModule apm = new CrittercismModule();
		apm.init("app-id", null);
		// "n/a" is not a number, so no synthetic frame is built and the throwable keeps the
		// multi-frame trace of where it was created.
		apm.logHandledException(new KrollException("boom", "app.js", "n/a", "Error: boom"));
		Throwable handled = Crittercism.getHandledExceptions().get(0);
		assertEquals("Error: boom - boom (app.js)", handled.getMessage());
		assertTrue(handled.getStackTrace().length > 1);
		assertNotEquals("app.js", handled.getStackTrace()[0].getFileName());
	}

	@Test
	public void anErrorWithoutAStackIsStillLogged()
	{
		CrittercismModule apm = new CrittercismModule();
		apm.init("app-id", null);
		// A null stack must not throw; "Error" then takes the place of the stack's first line in
		// the message.
		apm.logHandledException(new KrollException("boom", "app.js", "3", null));
		assertEquals("Error - boom (app.js)", Crittercism.getHandledExceptions().get(0).getMessage());
	}
}
