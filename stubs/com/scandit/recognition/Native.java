// Plain stand-in for the native recognition engine's bindings for focus events. As on the native
// side, an event, its rect and the rect's position and size each sit behind a handle.
package com.scandit.recognition;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the engine's JNI bindings, handles here are keys into a Java map counted up from 1, not
 * native addresses. An unknown or deleted handle reads as null and fails. A new focus event starts
 * with trigger none, range 0 and a zeroed rect.
 */
public class Native
{
	private static final Map<Long, Object> objects = new HashMap<Long, Object>();
	private static long nextHandle = 1;

	private static synchronized long keep(Object object)
	{
		objects.put(nextHandle, object);
		return nextHandle++;
	}

	private static synchronized long[] handles(long handle)
	{
		return (long[]) objects.get(handle);
	}

	private static synchronized float[] values(long handle)
	{
		return (float[]) objects.get(handle);
	}

	public static int SC_FOCUS_TRIGGER_NONE_get() { return 0; }
	public static int SC_FOCUS_TRIGGER_AT_POINT_get() { return 1; }
	public static int SC_FOCUS_TRIGGER_CONTINUOUS_get() { return 2; }

	/** An event is {trigger, range, rect}; a rect is {position, size}. */
	public static long new_ScFocusEvent()
	{
		long rect = keep(new long[] { keep(new float[2]), keep(new float[2]) });
		return keep(new long[] { SC_FOCUS_TRIGGER_NONE_get(), 0, rect });
	}

	public static synchronized void delete_ScFocusEvent(long event)
	{
		long rect = handles(event)[2];
		objects.remove(handles(rect)[0]);
		objects.remove(handles(rect)[1]);
		objects.remove(rect);
		objects.remove(event);
	}

	public static int ScFocusEvent_trigger_get(long event) { return (int) handles(event)[0]; }
	public static void ScFocusEvent_trigger_set(long event, int trigger) { handles(event)[0] = trigger; }
	public static int ScFocusEvent_range_get(long event) { return (int) handles(event)[1]; }
	public static void ScFocusEvent_range_set(long event, int range) { handles(event)[1] = range; }
	public static long ScFocusEvent_rect_get(long event) { return handles(event)[2]; }
	public static long ScRectangleF_position_get(long rect) { return handles(rect)[0]; }
	public static long ScRectangleF_size_get(long rect) { return handles(rect)[1]; }
	public static float ScPointF_x_get(long point) { return values(point)[0]; }
	public static void ScPointF_x_set(long point, float x) { values(point)[0] = x; }
	public static float ScPointF_y_get(long point) { return values(point)[1]; }
	public static void ScPointF_y_set(long point, float y) { values(point)[1] = y; }
	public static float ScSizeF_width_get(long size) { return values(size)[0]; }
	public static void ScSizeF_width_set(long size, float width) { values(size)[0] = width; }
	public static float ScSizeF_height_get(long size) { return values(size)[1]; }
	public static void ScSizeF_height_set(long size, float height) { values(size)[1] = height; }
}
