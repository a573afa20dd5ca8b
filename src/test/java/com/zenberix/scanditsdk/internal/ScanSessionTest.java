/*
 * Checks ScanSession over an engine BarcodeScannerSession that is fed frames directly. update()
 * wraps the engine's latest codes as Code objects with recognized ones first; getAllCodes hands
 * out a list the caller can clear without effect; stop and pause stay set until reset; and clear
 * and reset empty both the session and the engine. JUnit makes a new instance per test, so each
 * test starts with a fresh engine and barcodes.
 */
package com.zenberix.scanditsdk.internal;

import static com.zenberix.scanditsdk.internal.CodeTest.barcode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.scandit.recognition.Barcode;
import com.scandit.recognition.BarcodeScannerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanSessionTest
{
	private final BarcodeScannerSession engine = new BarcodeScannerSession();
	private final Barcode ean = barcode(Barcode.SYMBOLOGY_EAN13, true, false);
	private final Barcode qr = barcode(Barcode.SYMBOLOGY_QR, false, false);

	@Test
	public void updateTakesRecognizedCodesFirst()
	{
		ScanSession session = new ScanSession(engine);
		// The QR is passed first but is unrecognized, so the EAN is expected first and as the best
		// new code. Only the EAN counts as newly decoded, while both count as localized.
		engine.processFrame(qr, ean);
		session.update();
		assertEquals(2, session.getNewCodes().size());
		assertEquals("EAN13", session.getBestNewCode().getSymbologyString());
		assertEquals("QR", session.getNewCodes().get(1).getSymbologyString());
		assertEquals(1, session.getNewlyDecodedCodes().size());
		assertTrue(session.hasNewlyDecodedCodes());
		assertTrue(session.hasNewlyLocalizedCodes());

		// Clearing the returned list leaves the session's count at 1, the recognized EAN only.
		session.getAllCodes().clear();
		assertEquals(1, session.getAllCodes().size());

		// A frame with only the unrecognized QR brings nothing newly decoded, and the EAN from the
		// earlier frame stays in all codes.
		engine.processFrame(qr);
		session.update();
		assertFalse(session.hasNewlyDecodedCodes());
		assertTrue(session.getNewlyDecodedCodes().isEmpty());
		assertEquals(1, session.getAllCodes().size());
	}

	@Test
	public void stopAndPauseRequestsUntilReset()
	{
		ScanSession session = new ScanSession(engine);
		session.stopScanning();
		session.pauseScanning();
		assertTrue(session.hasUserRequestedStop());
		assertTrue(session.hasUserRequestedPause());
		session.resetUserRequests();
		assertFalse(session.hasUserRequestedStop());
		assertFalse(session.hasUserRequestedPause());
	}

	@Test
	public void clearAndResetEmptyTheEngineSession()
	{
		// A frame processed before the session exists must be gone once the session is built, so
		// construction leaves the engine session empty.
		engine.processFrame(ean);
		ScanSession session = new ScanSession(engine);
		assertTrue(engine.getAllRecognizedCodes().isEmpty());

		engine.processFrame(ean, qr);
		session.update();
		session.clear();
		assertTrue(session.getAllCodes().isEmpty());
		assertNull(session.getBestNewCode());
		assertTrue(engine.getAllRecognizedCodes().isEmpty());
		assertTrue(engine.getNewlyLocalizedCodes().isEmpty());

		// reset clears the frame time and the user requests but keeps the preview size.
		session.setPreviewSize(640, 480);
		session.setLastFrameTime(0.5f);
		session.stopScanning();
		session.reset();
		assertEquals(0f, session.getLastFrameTime(), 0f);
		assertFalse(session.hasUserRequestedStop());
		assertEquals(640, session.getPreviewWidth());
	}
}
