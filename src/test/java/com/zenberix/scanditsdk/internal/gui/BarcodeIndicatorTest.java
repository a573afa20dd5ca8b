/*
 * Draws a BarcodeIndicator onto a real bitmap with native graphics and samples pixels. With an
 * 8-pixel stroke around the quad from 100,100 to 200,160, the stroke centred on each edge reaches
 * points 3 pixels inside the top and right edges, and the interior stays transparent. Once the
 * indicator is hidden, nothing is drawn.
 */
package com.zenberix.scanditsdk.internal.gui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeIndicatorTest
{
	@Test
	public void outlinesTheBarcodeWhileVisible()
	{
		BarcodeIndicator indicator = new BarcodeIndicator(RuntimeEnvironment.getApplication());
		indicator.setLocation(ScannerExample.quad(100, 100, 200, 160));
		indicator.setBorderColor(Color.RED);
		indicator.setStrokeWidth(8);
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		indicator.draw(new Canvas(bitmap));
		assertEquals(Color.RED, bitmap.getPixel(150, 103));
		assertEquals(Color.RED, bitmap.getPixel(197, 130));
		assertEquals(0, bitmap.getPixel(150, 130));

		// Erased first, so the check after hiding sees only what the second draw adds.
		bitmap.eraseColor(0);
		indicator.setVisible(false);
		indicator.draw(new Canvas(bitmap));
		assertEquals(0, bitmap.getPixel(150, 100));
	}
}
