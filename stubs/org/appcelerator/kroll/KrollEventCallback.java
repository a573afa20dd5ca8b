// Stand-in for the Titanium SDK's event listener, the Java side of a script's listener function.
package org.appcelerator.kroll;

public interface KrollEventCallback
{
	void call(Object data);
}
