// Stand-in for the Titanium SDK's asset helper: the host reads the app's scripts through the
// AssetCrypt that the application installs.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static String readAsset(String path)
	{
		return assetCrypt != null ? assetCrypt.readAsset(path) : null;
	}
}
