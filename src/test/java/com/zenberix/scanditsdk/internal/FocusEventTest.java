/*
 * Checks that FocusEvent reads trigger and range from a native focus event, and maps its
 * normalized rect (0 to 1 on each axis) onto coordinates from -1000 to 1000.
 */
package com.zenberix.scanditsdk.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.scandit.recognition.Native;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusEventTest
{
	@Test
	public void mapsTheRectOntoMinusToPlusThousand()
	{
		long event = Native.new_ScFocusEvent();
		Native.ScFocusEvent_trigger_set(event, FocusEvent.TRIGGER_AT_POINT);
		Native.ScFocusEvent_range_set(event, 3);
		long rect = Native.ScFocusEvent_rect_get(event);
		// Traced on x: left is 0.25 × 2000 − 1000 = −500, and right, at 0.25 + 0.5 = 0.75, is 1500
		// − 1000 = 500. Bottom is 0.0004 + 0.9996 = 1, giving 1000.
		Native.ScPointF_x_set(Native.ScRectangleF_position_get(rect), 0.25f);
		Native.ScPointF_y_set(Native.ScRectangleF_position_get(rect), 0.0004f);
		Native.ScSizeF_width_set(Native.ScRectangleF_size_get(rect), 0.5f);
		Native.ScSizeF_height_set(Native.ScRectangleF_size_get(rect), 0.9996f);

		assertEquals(FocusEvent.TRIGGER_AT_POINT, new FocusEvent(event).getTrigger());
		assertEquals(3, new FocusEvent(event).getRange());
		// truncated before the 1000 is taken off: 0.8 gives 0, so the top edge is -1000
		assertEquals(new Rect(-500, -1000, 500, 1000), FocusEvent.getRect(event));
	}
}
