// Stand-in for the Titanium SDK's V8 runtime. There is no JS engine here: it keeps the external
// modules registered on it and the scripts it is handed, and runs nothing.
package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();
	private final Map<String, String> modules = new LinkedHashMap<String, String>();

	public void addExternalModule(String libName, Class<?> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	public Map<String, Class<?>> getExternalModules()
	{
		return externalModules;
	}

	@Override
	public void runModule(String source, String filename)
	{
		modules.put(filename, source);
	}

	public Map<String, String> getModules()
	{
		return modules;
	}
}
