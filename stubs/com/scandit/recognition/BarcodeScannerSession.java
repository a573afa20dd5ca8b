// Plain stand-in for the native recognition engine's scanner session. processFrame hands it the
// barcodes that a frame recognized or only located, as the engine would after a frame.
package com.scandit.recognition;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScannerSession
{
	private final List<Barcode> newlyRecognized = new ArrayList<Barcode>();
	private final List<Barcode> newlyLocalized = new ArrayList<Barcode>();
	private final List<Barcode> allRecognized = new ArrayList<Barcode>();

	public void processFrame(Barcode... codes)
	{
		newlyRecognized.clear();
		newlyLocalized.clear();
		for (Barcode code : codes) {
			(code.isRecognized() ? newlyRecognized : newlyLocalized).add(code);
		}
		allRecognized.addAll(newlyRecognized);
	}

	public List<Barcode> getNewlyRecognizedCodes()
	{
		return newlyRecognized;
	}

	public List<Barcode> getNewlyLocalizedCodes()
	{
		return newlyLocalized;
	}

	public List<Barcode> getAllRecognizedCodes()
	{
		return allRecognized;
	}

	public void clear()
	{
		newlyRecognized.clear();
		newlyLocalized.clear();
		allRecognized.clear();
	}
}
