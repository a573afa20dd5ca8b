package com.crittercism.ti;

import com.crittercism.app.CritterCallback;
import com.crittercism.app.CritterUserData;
import com.crittercism.app.CritterUserDataRequest;
import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollException;
import org.appcelerator.kroll.KrollExceptionHandler;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiExceptionHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The id equals the name registered with addExternalModule in FlashAppApplication.
 */
@Kroll.module(name="Crittercism", id="com.appcelerator.apm")
public class CrittercismModule extends KrollModule
{
	/** Class constants */
	
	// Log tag
    private static final String TAG = "CrittercismAndroidModule";
    
    /** Class variables */
    
    // Set if Crittercism has been initialized
    private static boolean initialized = false;
    
    // Global app context
    private static TiApplication appContext = null;

    // Used to store critter data
    private static boolean isOptedOut = false;
	/**
	 * These statics are shared by all module instances and stay false or null until the user-data
	 * callback fills them.
	 */
	private static boolean didCrashOnLastLoad = false;
	private static String UUID;
	
	/** Application state methods */
	
	/**
	 * Called when the Titanium application has been created.
	 * 
	 * @param	app an instance of TiApplication
	 */
	public static void onAppCreate(TiApplication app)
	{
		// Debug messages
		Log.d(TAG, "App context is defined.");
		
		// Set the global app context
		appContext = app;
	}
	
	/** API methods */
	
	/**
	 * Begin instrumentation with Crittercism
	 * 
	 * @param	appID the Crittercism app id
	 * @param	config Extra configuration to pass to Crittercism
	 */
	@Kroll.method
	public void init(@Kroll.argument(optional = true) String appID, @Kroll.argument(optional = true) KrollDict config) {
		// A tiapp.xml value takes precedence over the given app id
		String resolvedAppId = appContext.getAppProperties().getString("com-appcelerator-apm-id", appID);
		
		// Don't init when there is no app id
		if (resolvedAppId == null) 
		{
			// initialized stays false, so every guarded method below only logs.
			Log.d(TAG, "Crittercism appID is null.  Crittercism will not be initialized.");
		}
		else {
			final CrittercismConfig critterConfig = new CrittercismConfig();
			
			// Enable NDK crash reporting
			critterConfig.setNdkCrashReportingEnabled(true);
			
			// A failure here is only logged; the exception handler is still added and initialized
			// is still set to true.
			try {
				// Attempt to retrieve the version from the config
				String customVersionName = config != null ? config.getString("customVersionName") : null;
				// Only a non-null customVersionName is applied; no other config key is read.
				if(customVersionName != null) {
					critterConfig.setCustomVersionName(customVersionName);
					Log.d(TAG, "customVersionName : " + customVersionName);
				}
				
				// Init crittercism
				Crittercism.initialize(appContext, resolvedAppId, critterConfig);
			} catch (Exception e) {
				Log.e(TAG, "Error initializing Crittercism", e);
			}
			
			// Create an exception handler for Titanium 
			KrollRuntime.addAdditionalExceptionHandler(new TiExceptionHandler() {
				@Override
				public void handleException(KrollExceptionHandler.ExceptionMessage error) {
					// Every script exception passed to this handler is reported as a crash, not as
					// a handled exception.
					Crittercism._logCrashException(convertExceptionToThrowable(error));
				}
			}, "crittercism");
			
			// The data arrives later through a callback; until then the getters return false or
			// null.
			collectCritterData();
			
			initialized = true;
		}
	}
	
	/**
	 * Leave a breadcrumb message.
	 * 
	 * @param	breadcrumb extra data to log
	 */
	@Kroll.method
	public void leaveBreadcrumb(String breadcrumb)
	{
		// Same guard as the other API methods: until init sets the flag, calls only log.
		if (initialized)
			Crittercism.leaveBreadcrumb(breadcrumb);
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Log a handled exception.
	 * 
	 * @param	error JavaScript Error object to log
	 */
	@Kroll.method
	public void logHandledException(KrollException error)
	{
		if (initialized)
			Crittercism.logHandledException(convertExceptionToThrowable(error.getFileName(), error.getMessage(), error.getLineNumber(), error.getStack()));
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Set metadata object.
	 * 
	 * @param	key String for the key for JSON object
	 * @param	value String for the value of the JSON object's key
	 */
	@Kroll.method
	public void setMetadata(String key, String value)
	{
		if (initialized)
		{
			// Each call sends an object holding this single key.
			JSONObject metadataJSON = new JSONObject();
			
			try {
				metadataJSON.put(key, value);
				Crittercism.setMetadata(metadataJSON);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Set the username for crash reporting.
	 * 
	 * @param	username the username as a string
	 */
	@Kroll.method
	public void setUsername(String username)
	{
		if (initialized)
			Crittercism.setUsername(username);
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Set the email address for crash reporting.
	 * 
	 * @param	email the email address as a string
	 */
	@Kroll.method
	public void setEmail(String email)
	{
		if (initialized)
		{
			JSONObject metadataJSON = new JSONObject();
			
			try {
				// The email is sent as metadata under the key Email.
				metadataJSON.put("Email", email);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			Crittercism.setMetadata(metadataJSON);
		}
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Send the app user's opt-out status to Crittercism.
	 * 
	 * @param	optOutStatus Whether or not the user has requested that we ignore them
	 */
	@Kroll.method
	public void setOptOutStatus(Boolean optOutStatus)
	{
		if (initialized)
			Crittercism.setOptOutStatus(optOutStatus);
		else
			Log.d(TAG, "Crittercism not initialized, method call failed.");
	}
	
	/**
	 * Set asynchronous mode; not available on Android.
	 * 
	 * @param	breadcrumbMode Whether or not to send breadcrumbs asynchronously
	 */
	@Kroll.method
	public void setAsyncBreadcrumbMode(Boolean breadcrumbMode)
	{
		// No-op on Android; the argument is ignored.
		Log.d(TAG, "This method does not exist for Android.");
	}
	
	/** Return methods */
	
	/**
	 * Get the opt-out status of the app user.
	 * 
	 * @return	Boolean whether the user is opted-out/opted-in
	 */
	@Kroll.getProperty
	public Boolean getOptOutStatus()
	{
		// Cached from the last user-data callback; false before it runs.
		return isOptedOut;
	}
	
	/**
	 * Get whether or not the app crashed during the last load.
	 * 
	 * @return	Boolean whether or not app crashed
	 */
	@Kroll.getProperty
	public Boolean didCrashOnLastAppLoad()
	{
		return didCrashOnLastLoad;
	}
	
	/**
	 * Deprecated; the notification title is no longer available.
	 * 
	 * @return	always null
	 */
	@Kroll.getProperty
	public String getNotificationTitle()
	{
		Log.d(TAG, "getNotificationTitle() has been deprecated.");
		return null;
	}
	
	/**
	 * Get the Crittercism UUID.
	 * 
	 * @return	String A string representation of the UUID
	 */
	@Kroll.getProperty
	public String getUUID()
	{
		// Null until the user-data callback has run.
		return UUID;
	}
	
	/** Titanium to Crittercism exception handling methods */
	
	private Throwable convertExceptionToThrowable(KrollExceptionHandler.ExceptionMessage exception)
	{
		// Example: message "x is not defined" and lineSource "foo(x)" give "x is not defined
		// (foo(x))".
		String errorMessage =  exception.message + " (" + exception.lineSource + ")";
		Throwable error = new Throwable(errorMessage);
		
		// Build a stack trace from the data we have
		try
		{
			// Class and method are unknown, so only file and line carry data; on any failure the
			// Throwable keeps the trace from its construction.
			StackTraceElement[] stacktrace = new StackTraceElement[] { new StackTraceElement("Unknown", "Unknown", exception.sourceName, exception.line) };
			
			
			error.setStackTrace(stacktrace);
		}
		
		// If the values are unusable, just give up on the stack
		catch (Exception e) { }
		
		return error;
	}
	
	/**
	 * Variant for errors handed over from JavaScript through logHandledException.
	 */
	private Throwable convertExceptionToThrowable(String filename, String message, String line, String stack)
	{
		// The first line of the script stack is taken as the error name; without a stack it is "Error".
		String[] scriptStack = stack != null ? stack.split("\n") : new String[] { "Error" };
		String errorName = scriptStack[0];
		// Example: stack "TypeError: boom\n at app.js:3", message "boom" and filename "app.js"
		// give "TypeError: boom - boom (app.js)".
		String errorMessage = errorName + " - " + message + " (" + filename + ")";
		Error error = new Error(errorMessage);
		
		// Build a stack trace from the data we have
		try
		{
			// A line that is null or not an integer makes parseInt throw; the catch then leaves
			// the default trace.
			StackTraceElement[] stacktrace = new StackTraceElement[] { new StackTraceElement("Unknown", "Unknown", filename, Integer.parseInt(line)) };
			error.setStackTrace(stacktrace);
		}
		
		// If the values are unusable, just give up on the stack
		catch (Exception e) { }
		
		return error;
	}
	
	/** User information gathering methods */
	
	private void collectCritterData()
	{
		CritterCallback callback = new CritterCallback() 
		{
            // Stores the three values, then fires serviceready with an empty payload only if
            // something listens.
            @Override
            public void onCritterDataReceived(CritterUserData userData) 
            {
                isOptedOut = userData.isOptedOut();
                didCrashOnLastLoad = userData.crashedOnLastLoad();
                UUID = userData.getUserUUID();
                
                // Notify listeners that the service is ready
                if (CrittercismModule.this.hasListeners("serviceready"))
                	CrittercismModule.this.fireEvent("serviceready", new HashMap<String, Object>());
            }
		};

		// Requests exactly the three values the callback reads.
		CritterUserDataRequest request = new CritterUserDataRequest(callback).requestOptOutStatus().requestDidCrashOnLastLoad().requestUserUUID();
		request.makeRequest();
	}
}
