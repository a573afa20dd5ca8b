// Stand-in for the Titanium SDK's description of a native module.
package org.appcelerator.kroll;

/**
 * Only id, name and version have getters here, unlike the SDK class.
 */
public class KrollModuleInfo
{
	protected String name, id, guid, version, description, author, license, copyright;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright)
	{
		this.name = name;
		this.id = id;
		this.guid = guid;
		this.version = version;
		this.description = description;
		this.author = author;
		this.license = license;
		this.copyright = copyright;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}
}
