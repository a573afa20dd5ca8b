// Small working replacement for the crash-reporting agent's user-data callback (see Crittercism).
package com.crittercism.app;

public interface CritterCallback
{
	void onCritterDataReceived(CritterUserData userData);
}
