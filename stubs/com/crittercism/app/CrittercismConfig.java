// Small working replacement for the crash-reporting agent's settings (see Crittercism).
package com.crittercism.app;

public class CrittercismConfig
{
	private String customVersionName;

	/** No native code runs under this replacement, so there are no NDK crashes to report. */
	public void setNdkCrashReportingEnabled(boolean enabled)
	{
	}

	public void setCustomVersionName(String versionName)
	{
		customVersionName = versionName;
	}

	public String getCustomVersionName()
	{
		return customVersionName;
	}
}
