/*
 * Checks ViewFinder on a 640 by 480 view with a 4-pixel line by drawing into bitmaps and sampling
 * pixels. It covers the outline, the gap in its bottom edge where an embedded logo sits, when the
 * logo is embedded at all, the cap on the corner radius, the switch from the landscape to the
 * portrait rect when the display turns, and which properties a new viewfinder takes over from a
 * previous one. viewFinder() calls onSizeChanged because the view is never laid out, and the
 * absolute rect depends on that size.
 */
package com.zenberix.scanditsdk.internal.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewFinderTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * legacy selects the viewfinder that never embeds the logo.
	 */
	private ViewFinder viewFinder(boolean legacy)
	{
		ViewFinder viewFinder = new ViewFinder(context, legacy);
		viewFinder.onSizeChanged(640, 480, 0, 0);
		viewFinder.setLineWidth(4);
		return viewFinder;
	}

	private static Bitmap draw(ViewFinder viewFinder)
	{
		Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		viewFinder.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void drawsTheOutlineWithAGapForTheEmbeddedLogo()
	{
		ViewFinder viewFinder = viewFinder(false);
		Rect r = viewFinder.getAbsoluteRect();
		Bitmap bitmap = draw(viewFinder);
		assertEquals(Color.WHITE, bitmap.getPixel(r.centerX(), r.top));
		assertEquals(Color.WHITE, bitmap.getPixel(r.right, r.centerY()));
		assertEquals(Color.WHITE, bitmap.getPixel(r.centerX(), r.bottom));
		// the logo, not the outline, in the gap
		int inGap = r.right - viewFinder.mLogo.getRightImageOffset() - viewFinder.mLogo.getWidth() / 2;
		assertNotEquals(Color.WHITE, bitmap.getPixel(inGap, r.bottom));
		// Not transparent either, so the logo was drawn there in place of the outline.
		assertNotEquals(0, bitmap.getPixel(inGap, r.bottom));
		// a legacy viewfinder closes the outline and draws the logo at the bottom of the view
		assertEquals(Color.WHITE, draw(viewFinder(true)).getPixel(inGap, r.bottom));
	}

	@Test
	public void embedsTheLogoOnlyWhereItFits()
	{
		assertTrue(viewFinder(false).shouldEmbedLogoInViewfinderRect());
		assertFalse(viewFinder(true).shouldEmbedLogoInViewfinderRect());

		ViewFinder narrow = viewFinder(false);
		// Only 0.15 of the width, 96 of 640 pixels; the test expects no embedding in a rect this
		// narrow.
		narrow.setLandscapeRect(new RectF(0.4f, 0.3f, 0.55f, 0.7f));
		assertFalse(narrow.shouldEmbedLogoInViewfinderRect());

		ViewFinder low = viewFinder(false);
		// Only 0.01 of the height, about 5 of 480 pixels tall; the test expects no embedding here
		// either.
		low.setLandscapeRect(new RectF(0.2f, 0.5f, 0.8f, 0.51f));
		assertFalse(low.shouldEmbedLogoInViewfinderRect());
	}

	@Test
	public void capsTheCornerRadiusByTheRect()
	{
		ViewFinder viewFinder = viewFinder(false);
		viewFinder.setLandscapeRect(new RectF(0.2f, 0.45f, 0.8f, 0.55f));
		// A radius of 100 is far more than half the rect's height (0.1 of 480 is 48 pixels), so it
		// must be capped. With the logo off, the scan below expects nothing outside the rect grown
		// by the line width, and a white left edge at mid height.
		viewFinder.setCornerRadius(100);
		viewFinder.setShouldDrawLogo(false);
		Rect r = viewFinder.getAbsoluteRect();
		Bitmap bitmap = draw(viewFinder);
		Rect outline = new Rect(r);
		outline.inset(-4, -4);
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				if (!outline.contains(x, y)) {
					assertEquals(0, bitmap.getPixel(x, y));
				}
			}
		}
		assertEquals(Color.WHITE, bitmap.getPixel(r.left, r.centerY()));
	}

	@Test
	public void takesThePortraitRectWhenTheDisplayIsTurned()
	{
		ViewFinder viewFinder = viewFinder(false);
		// By default the landscape rect applies. After the display turns 90 degrees, the portrait
		// rect applies, spanning 32 to 608 across at the same vertical span.
		assertEquals(new Rect(127, 144, 512, 336), viewFinder.getAbsoluteRect());
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(new Rect(32, 144, 608, 336), viewFinder.getAbsoluteRect());
	}

	@Test
	public void copiesPropertiesFromThePreviousViewfinder()
	{
		ViewFinder previous = viewFinder(false);
		previous.setColor(Color.RED);
		previous.setRecognizedColor(Color.BLUE);
		previous.setActive(true);
		previous.setCornerRadius(3);
		// Colors and active state are copied and the rect objects are shared, but the corner
		// radius is not taken over: next reports 10 where previous had 3.
		ViewFinder next = new ViewFinder(context, false, previous);
		assertEquals(Color.RED, next.getColor());
		assertEquals(Color.BLUE, next.getRecognizedColor());
		assertTrue(next.isActive());
		assertSame(previous.getPortraitRect(), next.getPortraitRect());
		assertSame(previous.getLandscapeRect(), next.getLandscapeRect());
		assertEquals(10, next.getCornerRadius());
	}
}
