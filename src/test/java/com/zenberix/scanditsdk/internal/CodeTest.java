/*
 * Checks Code, which wraps an engine Barcode as the module's ScanditSDKCode. Data, raw bytes,
 * location and decoded state must come straight from the barcode, and the test also covers how the
 * symbology number and GS1 flag map to the name string. barcode() is shared with ScanSessionTest:
 * it builds a recognized barcode with fixed digits or an unrecognized one with no bytes, both at
 * the same quadrilateral.
 */
package com.zenberix.scanditsdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.scandit.recognition.Barcode;
import com.scandit.recognition.Quadrilateral;
import com.zenberix.scanditsdk.internal.gui.ScannerExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeTest
{
	static Barcode barcode(int symbology, boolean recognized, boolean gs1)
	{
		// An unrecognized barcode gets an empty byte array, like a code that was located but not
		// read.
		return new Barcode(symbology, recognized ? "4006381333931".getBytes() : new byte[0], ScannerExample.quad(10, 10, 90, 40), recognized, gs1);
	}

	private static String name(int symbology, boolean gs1)
	{
		return new Code(barcode(symbology, true, gs1)).getSymbologyString();
	}

	@Test
	public void wrapsTheEngineBarcode()
	{
		Barcode ean = barcode(Barcode.SYMBOLOGY_EAN13, true, false);
		Code code = new Code(ean);
		assertEquals("EAN13", code.getSymbologyString());
		assertEquals("4006381333931", code.getData());
		assertArrayEquals("4006381333931".getBytes(), code.getRawByteData());
		// assertSame: the location is passed through as the very same object.
		assertSame(ean.getLocation(), code.getLocation());
		assertTrue(code.isDecoded());
		assertFalse(new Code(barcode(Barcode.SYMBOLOGY_QR, false, false)).isDecoded());
	}

	@Test
	public void namesGs1VariantsUpcaAndUnlistedSymbologies()
	{
		// The GS1 flag renames CODE128 to GS1-128 and prefixes QR and DATAMATRIX with GS1-. UPCA
		// is named UPC12, DataBar Expanded carries GS1 in its name even without the flag, and an
		// unknown symbology gives UNKNOWN.
		assertEquals("GS1-128", name(Barcode.SYMBOLOGY_CODE128, true));
		assertEquals("CODE128", name(Barcode.SYMBOLOGY_CODE128, false));
		assertEquals("GS1-QR", name(Barcode.SYMBOLOGY_QR, true));
		assertEquals("QR", name(Barcode.SYMBOLOGY_QR, false));
		assertEquals("GS1-DATAMATRIX", name(Barcode.SYMBOLOGY_DATA_MATRIX, true));
		assertEquals("DATAMATRIX", name(Barcode.SYMBOLOGY_DATA_MATRIX, false));
		assertEquals("UPC12", name(Barcode.SYMBOLOGY_UPCA, false));
		assertEquals("GS1-DATABAR-EXPANDED", name(Barcode.SYMBOLOGY_GS1_DATABAR_EXPANDED, false));
		assertEquals("UNKNOWN", name(Barcode.SYMBOLOGY_UNKNOWN, false));
	}
}
