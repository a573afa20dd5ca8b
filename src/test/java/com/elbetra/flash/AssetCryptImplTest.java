/*
 * Checks that AssetCryptImpl returns, for a path in its table, a string of that entry's length
 * (61600 characters for alloy/moment.js), and null for a path not in the table.
 */
package com.elbetra.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void readsTheRangeOfAListedPathAndNullForOthers()
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(61600, crypt.readAsset("alloy/moment.js").length());
		assertNull(crypt.readAsset("missing.js"));
	}
}
