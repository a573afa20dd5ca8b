// Plain stand-in for the native recognition engine's barcode: what a frame recognized or only
// located.
package com.scandit.recognition;

import java.nio.charset.StandardCharsets;

/**
 * Unlike the engine's barcode, which reads its values from native code, this stub just returns
 * what its constructor was given; getData decodes the raw bytes as UTF-8 on each call.
 */
public class Barcode
{
	public static final int SYMBOLOGY_UNKNOWN = 0;
	public static final int SYMBOLOGY_EAN13 = 1;
	public static final int SYMBOLOGY_EAN8 = 2;
	public static final int SYMBOLOGY_UPCA = 3;
	public static final int SYMBOLOGY_UPCE = 4;
	public static final int SYMBOLOGY_CODE128 = 5;
	public static final int SYMBOLOGY_CODE39 = 6;
	public static final int SYMBOLOGY_CODE93 = 7;
	public static final int SYMBOLOGY_INTERLEAVED_2_OF_5 = 8;
	public static final int SYMBOLOGY_QR = 9;
	public static final int SYMBOLOGY_DATA_MATRIX = 10;
	public static final int SYMBOLOGY_MSI_PLESSEY = 11;
	public static final int SYMBOLOGY_PDF417 = 12;
	public static final int SYMBOLOGY_GS1_DATABAR = 13;
	public static final int SYMBOLOGY_GS1_DATABAR_EXPANDED = 14;
	public static final int SYMBOLOGY_CODABAR = 15;
	public static final int SYMBOLOGY_AZTEC = 16;
	public static final int SYMBOLOGY_TWO_DIGIT_ADD_ON = 17;
	public static final int SYMBOLOGY_FIVE_DIGIT_ADD_ON = 18;

	private final int symbology;
	private final byte[] rawData;
	private final Quadrilateral location;
	private final boolean recognized;
	private final boolean gs1;

	/**
	 * A code that was only located has no data: pass an empty array.
	 */
	public Barcode(int symbology, byte[] rawData, Quadrilateral location, boolean recognized, boolean gs1)
	{
		this.symbology = symbology;
		this.rawData = rawData;
		this.location = location;
		this.recognized = recognized;
		this.gs1 = gs1;
	}

	public int getSymbology()
	{
		return symbology;
	}

	public String getData()
	{
		return new String(rawData, StandardCharsets.UTF_8);
	}

	public byte[] getRawData()
	{
		return rawData;
	}

	public Quadrilateral getLocation()
	{
		return location;
	}

	public boolean isRecognized()
	{
		return recognized;
	}

	public boolean isGs1DataCarrier()
	{
		return gs1;
	}
}
