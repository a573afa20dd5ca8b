/*
 * Wraps a native focus event handle and exposes its trigger, range and focus rectangle. The
 * trigger constants are read from the native library once, when the class loads.
 */
package com.zenberix.scanditsdk.internal;

import android.graphics.Rect;

import com.scandit.recognition.Native;
import com.scandit.recognition.NativeHandle;

class FocusEvent extends NativeHandle {
	public static final int TRIGGER_NONE = Native.SC_FOCUS_TRIGGER_NONE_get();
	public static final int TRIGGER_AT_POINT = Native.SC_FOCUS_TRIGGER_AT_POINT_get();
	public static final int TRIGGER_CONTINUOUS = Native.SC_FOCUS_TRIGGER_CONTINUOUS_get();
	
	FocusEvent() {
		super(Native.new_ScFocusEvent());
	}
	
	FocusEvent(long handle) {
		super(handle);
	}
	
	protected void release(long handle) {
		Native.delete_ScFocusEvent(mNative);
	}

	int getTrigger() {
		return Native.ScFocusEvent_trigger_get(mNative);
	}
	
	int getRange() {
		return Native.ScFocusEvent_range_get(mNative);
	}
	
	/**
	 * Reads from a raw event handle rather than from this object's handle. Each normalized
	 * coordinate x maps to x*2000-1000, so 0 becomes -1000, 0.5 becomes 0 and 1 becomes 1000; the
	 * cast truncates before the offset is applied.
	 */
	static Rect getRect(long event) {
		long rect = Native.ScFocusEvent_rect_get(event);
		long topLeft = Native.ScRectangleF_position_get(rect);
		float left = Native.ScPointF_x_get(topLeft);
		float top = Native.ScPointF_y_get(topLeft);
		long size = Native.ScRectangleF_size_get(rect);
		float width = Native.ScSizeF_width_get(size);
		float height = Native.ScSizeF_height_get(size);
		return new Rect((int) (left*2000) - 1000, (int) (top*2000) - 1000, 
			(int) ((left + width)*2000) - 1000, (int) ((top + height)*2000) - 1000);
	}
}
