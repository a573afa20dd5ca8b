/*
 * Draws a white outline around one barcode's quadrilateral. setLocation stores the corners and
 * rebuilds a closed four-sided path, and draw strokes that path while the indicator is visible.
 * The stroke starts at 2 dp and anti-aliased, while setStrokeWidth takes pixels directly.
 */
package com.zenberix.scanditsdk.internal.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.scandit.base.system.SbSystemUtils;
import com.scandit.recognition.Quadrilateral;

class BarcodeIndicator {
	private int mBorderColor;
	private int mCornerRadius;
	private boolean mVisible;
	Quadrilateral mQuad;
	private Path mPath = new Path();
	
	private Paint mBorderPaint;
	
	public BarcodeIndicator(Context context) {
		init(context);
	}
	
	public void setVisible(boolean visible) {
		mVisible = visible;
	}
	
	private void init(Context context) {
		mVisible = true;
		mBorderColor = Color.WHITE;
		mCornerRadius = 10;
		
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(SbSystemUtils.pxFromDp(context, 2));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setFilterBitmap(true);
        
        updatePath();
	}
    
    public void setStrokeWidth(int width) {
        mBorderPaint.setStrokeWidth(width);
    }
    
	public void setLocation(Quadrilateral quad) {
		mQuad = quad;
		updatePath();
	}
	
	private void updatePath() {
		mPath.reset();
		
		// With no location the path stays empty, so draw strokes nothing.
		if (mQuad != null) {
			mPath.moveTo(mQuad.top_left.x, mQuad.top_left.y);
			mPath.lineTo(mQuad.top_right.x, mQuad.top_right.y);
			mPath.lineTo(mQuad.bottom_right.x, mQuad.bottom_right.y);
			mPath.lineTo(mQuad.bottom_left.x, mQuad.bottom_left.y);
			mPath.close();
		}
	}

	public void setCornerRadius(int radius) {
		mCornerRadius = radius;
	}

	public final void draw(Canvas canvas) {
		if (mVisible) {
		    // The color is reapplied on every draw, so a setBorderColor call shows up on the next
		    // frame.
		    mBorderPaint.setColor(mBorderColor);
			canvas.drawPath(mPath, mBorderPaint);
		}
	}

	public void setBorderColor(int color) {
		mBorderColor = color;
	}
}
