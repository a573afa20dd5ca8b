// Stand-in for the Titanium SDK's KrollModule: the base of a native module, with the listeners
// that scripts add and the list of the app's module infos.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KrollModule
{
	private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<KrollModuleInfo>();

	private final Map<String, List<KrollEventCallback>> listeners = new HashMap<String, List<KrollEventCallback>>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfoList.add(info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList()
	{
		return customModuleInfoList;
	}

	public void addEventListener(String event, KrollEventCallback listener)
	{
		listeners.computeIfAbsent(event, e -> new ArrayList<KrollEventCallback>()).add(listener);
	}

	public boolean hasListeners(String event)
	{
		return listeners.containsKey(event);
	}

	public boolean fireEvent(String event, Object data)
	{
		List<KrollEventCallback> callbacks = listeners.get(event);
		if (callbacks == null) {
			return false;
		}
		for (KrollEventCallback callback : callbacks) {
			callback.call(data);
		}
		return true;
	}
}
