// Small working replacement for the crash-reporting agent's user-data request: the answer comes
// later, on the main thread, from the agent's state (see Crittercism).
package com.crittercism.app;

import android.os.Handler;
import android.os.Looper;

public class CritterUserDataRequest
{
	private final CritterCallback callback;
	private boolean optOutStatus, didCrashOnLastLoad, userUUID;

	public CritterUserDataRequest(CritterCallback callback)
	{
		this.callback = callback;
	}

	public CritterUserDataRequest requestOptOutStatus()
	{
		optOutStatus = true;
		return this;
	}

	public CritterUserDataRequest requestDidCrashOnLastLoad()
	{
		didCrashOnLastLoad = true;
		return this;
	}

	public CritterUserDataRequest requestUserUUID()
	{
		userUUID = true;
		return this;
	}

	public void makeRequest()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCritterDataReceived(new CritterUserData(
					optOutStatus && Crittercism.isOptedOut(),
					didCrashOnLastLoad && Crittercism.didCrashOnLastLoad(),
					userUUID ? Crittercism.getUserUUID() : null));
			}
		});
	}
}
