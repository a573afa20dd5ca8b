// Plain stand-in for the native recognition engine's quadrilateral: a barcode's four corners, in
// pixels of the preview.
package com.scandit.recognition;

import android.graphics.Point;

public class Quadrilateral
{
	public final Point top_left, top_right, bottom_right, bottom_left;

	public Quadrilateral(Point top_left, Point top_right, Point bottom_right, Point bottom_left)
	{
		this.top_left = top_left;
		this.top_right = top_right;
		this.bottom_right = bottom_right;
		this.bottom_left = bottom_left;
	}
}
