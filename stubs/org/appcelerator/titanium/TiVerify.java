// Stand-in for the Titanium SDK's TiVerify. The app's scripts are encrypted and not part of these
// sources, so this stand-in hands back the range's bytes unchanged and decodes nothing.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
