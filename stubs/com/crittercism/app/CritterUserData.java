// Small working replacement for the crash-reporting agent's answer to a user-data request: the
// values that were asked for, false or null for the others (see Crittercism).
package com.crittercism.app;

public class CritterUserData
{
	private final boolean optedOut;
	private final boolean crashedOnLastLoad;
	private final String userUUID;

	CritterUserData(boolean optedOut, boolean crashedOnLastLoad, String userUUID)
	{
		this.optedOut = optedOut;
		this.crashedOnLastLoad = crashedOnLastLoad;
		this.userUUID = userUUID;
	}

	public boolean isOptedOut()
	{
		return optedOut;
	}

	public boolean crashedOnLastLoad()
	{
		return crashedOnLastLoad;
	}

	public String getUserUUID()
	{
		return userUUID;
	}
}
