/*
 * Walks one frame through the scanner internals the way the scan view would. An engine session
 * gets an unrecognized QR and a recognized EAN, ScanSession.update() wraps them, and the new, best
 * and newly decoded codes are printed. A native focus event is then built and FocusEvent.getRect
 * is called by reflection with setAccessible, which lets this class in the gui package reach it.
 * Last, a ViewFinder sized to a 640 by 480 bitmap is drawn, then a BarcodeIndicator in the
 * viewfinder's recognized color around the best code, and the image is saved as a PNG. quad() is
 * shared with the other scanner tests.
 */
package com.zenberix.scanditsdk.internal.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.scandit.recognition.Barcode;
import com.scandit.recognition.BarcodeScannerSession;
import com.scandit.recognition.Native;
import com.scandit.recognition.Quadrilateral;
import com.zenberix.scanditsdk.interfaces.ScanditSDKCode;
import com.zenberix.scanditsdk.internal.Code;
import com.zenberix.scanditsdk.internal.ScanSession;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's example of the scanner internals, used as the module's scan view would use them:
 * prints what a frame brought and writes the drawn overlay to target/scanner.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerExample
{
	/**
	 * Axis-aligned quadrilateral with corners given as top-left, top-right, bottom-right,
	 * bottom-left in screen coordinates, where y grows downwards.
	 */
	public static Quadrilateral quad(int left, int top, int right, int bottom)
	{
		return new Quadrilateral(new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom));
	}

	@Test
	public void example() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		BarcodeScannerSession engine = new BarcodeScannerSession();
		ScanSession session = new ScanSession(engine);
		Barcode ean = new Barcode(Barcode.SYMBOLOGY_EAN13, "9780201379624".getBytes(StandardCharsets.UTF_8), quad(200, 200, 440, 280), true, false);
		Barcode qr = new Barcode(Barcode.SYMBOLOGY_QR, new byte[0], quad(60, 60, 120, 120), false, false);
		// As in ScanSessionTest, the recognized EAN is expected first and as the best new code,
		// even though it is passed second.
		engine.processFrame(qr, ean);
		session.update();
		for (Code code : session.getNewCodes()) {
			System.out.println("new code: " + code.getSymbologyString() + " '" + code.getData() + "' decoded: " + code.isDecoded());
		}
		System.out.println("best new code: " + session.getBestNewCode().getSymbologyString());
		for (ScanditSDKCode code : session.getNewlyDecodedCodes()) {
			System.out.println("newly decoded: " + code.getSymbologyString() + " " + code.getData());
		}

		long event = Native.new_ScFocusEvent();
		// Only x, width and height are set; as in FocusEventTest, x 0.25 and width 0.5 give left
		// −500 and right 500.
		Native.ScPointF_x_set(Native.ScRectangleF_position_get(Native.ScFocusEvent_rect_get(event)), 0.25f);
		Native.ScSizeF_width_set(Native.ScRectangleF_size_get(Native.ScFocusEvent_rect_get(event)), 0.5f);
		Native.ScSizeF_height_set(Native.ScRectangleF_size_get(Native.ScFocusEvent_rect_get(event)), 1f);
		Method getRect = Class.forName("com.zenberix.scanditsdk.internal.FocusEvent").getDeclaredMethod("getRect", long.class);
		getRect.setAccessible(true);
		System.out.println("focus rect: " + ((Rect) getRect.invoke(null, event)).toShortString());

		Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.DKGRAY);
		ViewFinder viewFinder = new ViewFinder(context, false);
		// Called by hand because the view is never laid out; the viewfinder's rect is computed
		// from this size.
		viewFinder.onSizeChanged(640, 480, 0, 0);
		viewFinder.draw(canvas);
		BarcodeIndicator indicator = new BarcodeIndicator(context);
		indicator.setBorderColor(viewFinder.getRecognizedColor());
		// Drawn after the viewfinder so the outline of the code sits on top of it.
		indicator.setLocation(session.getBestNewCode().getLocation());
		indicator.draw(canvas);
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/scanner.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("logo embedded: " + viewFinder.shouldEmbedLogoInViewfinderRect() + "; wrote target/scanner.png");
	}
}
