// Small working replacement for the crash-reporting agent, which reports to a remote service.
// It sends nothing: it keeps what the agent would send (breadcrumbs, metadata, username, opt-out,
// handled exceptions, crashes, the app id and version name) and answers user-data requests from
// that state. Opt-out, the user id and whether a crash was logged outlive the load of the app, in
// the app's SharedPreferences.
package com.crittercism.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Crittercism
{
	private static SharedPreferences preferences;
	private static String appId;
	private static String versionName;
	private static boolean crashedOnLastLoad;
	private static String username;
	private static JSONObject metadata = new JSONObject();
	private static final List<String> breadcrumbs = new ArrayList<String>();
	private static final List<Throwable> handledExceptions = new ArrayList<Throwable>();
	private static final List<Throwable> crashes = new ArrayList<Throwable>();

	/** Starts a load of the app: what the previous load kept is gone, but for the stored state. */
	public static synchronized void initialize(Context context, String appID, CrittercismConfig config)
	{
		preferences = context.getSharedPreferences("com.crittercism.app", Context.MODE_PRIVATE);
		appId = appID;
		versionName = config.getCustomVersionName();
		if (versionName == null) {
			try {
				versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = null;
			}
		}
		crashedOnLastLoad = preferences.getBoolean("crashed", false);
		preferences.edit().putBoolean("crashed", false).apply();
		username = null;
		metadata = new JSONObject();
		breadcrumbs.clear();
		handledExceptions.clear();
		crashes.clear();
	}

	public static synchronized void leaveBreadcrumb(String breadcrumb)
	{
		breadcrumbs.add(breadcrumb);
	}

	public static synchronized void setMetadata(JSONObject values)
	{
		try {
			for (Iterator<String> keys = values.keys(); keys.hasNext();) {
				String key = keys.next();
				metadata.put(key, values.get(key));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static synchronized void setUsername(String name)
	{
		username = name;
	}

	public static synchronized void setOptOutStatus(boolean optOut)
	{
		preferences.edit().putBoolean("optOut", optOut).apply();
	}

	public static synchronized void logHandledException(Throwable exception)
	{
		handledExceptions.add(exception);
	}

	public static synchronized void _logCrashException(Throwable exception)
	{
		crashes.add(exception);
		preferences.edit().putBoolean("crashed", true).apply();
	}

	static synchronized boolean isOptedOut()
	{
		return preferences.getBoolean("optOut", false);
	}

	static synchronized boolean didCrashOnLastLoad()
	{
		return crashedOnLastLoad;
	}

	/** Made once per install. */
	static synchronized String getUserUUID()
	{
		String uuid = preferences.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			preferences.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	public static synchronized String getAppId() { return appId; }
	public static synchronized String getVersionName() { return versionName; }
	public static synchronized String getUsername() { return username; }
	public static synchronized JSONObject getMetadata() { return metadata; }
	public static synchronized List<String> getBreadcrumbs() { return new ArrayList<String>(breadcrumbs); }
	public static synchronized List<Throwable> getHandledExceptions() { return new ArrayList<Throwable>(handledExceptions); }
	public static synchronized List<Throwable> getCrashes() { return new ArrayList<Throwable>(crashes); }
}
