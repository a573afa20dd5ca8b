/*
 * Draws the rounded-rectangle viewfinder outline on top of ViewFinderBase, which supplies the
 * rect, colors and logo. The base constructor calls restoreDefaults, which here creates the paint
 * and path before the inherited setters run. The outline path is cached against the rect it was
 * built for.
 */
package com.zenberix.scanditsdk.internal.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class ViewFinder extends ViewFinderBase {

    private Paint mPaint;
    private Path mPath;
    private Rect mViewfinderRectForCurrentPath = null;
    
    public ViewFinder(Context context, boolean isLegacy) {
        this(context, isLegacy, null);
    }
    
    public ViewFinder(Context context, boolean isLegacy, ViewFinderBase previous) {
        super(context, isLegacy, previous);
    }

    @Override
    protected void restoreDefaults() {
        // Must come before super.restoreDefaults, because that calls the overridden setColor and
        // setLineWidth, which touch mPaint. mPaint and mPath have no initializers, since one would
        // run after the base constructor and overwrite what is set here.
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        super.restoreDefaults();
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        mPaint.setColor(color);
    }
    
    @Override
    public void setLineWidth(int width) {
        super.setLineWidth(width);
        mPaint.setStrokeWidth(pxFromDp(width));
    }
    
    @Override
    public boolean shouldEmbedLogoInViewfinderRect() {
        // Needs room across the rect for the logo, its right offset and two corners, and more than
        // 6 dp of height. Otherwise the logo is not embedded, even when the base allows it.
        int minRequiredHorizontalSpace = mLogo.getWidth() + mLogo.getRightImageOffset() + (getCornerRadius() * 2);
        int minRequiredVerticalSpace = pxFromDp(6);
        Rect r = getAbsoluteRect();
        return super.shouldEmbedLogoInViewfinderRect() 
                && (minRequiredHorizontalSpace < r.width())
                && (minRequiredVerticalSpace < r.height());
    }

    /**
     * Draws the rounded viewfinder outline for the given rect, leaving a gap
     * at the bottom right for the logo when it is embedded.
     * The path is only rebuilt when the rect changes.
     */
    @Override
    void drawIndicatorInRect(Context context, Canvas canvas, Rect r) {
        if ( mViewfinderRectForCurrentPath == null || !mViewfinderRectForCurrentPath.equals(r) ) {
            mPath.reset();
            int logoWidth = mLogo.getWidth();
            int rightImageOffset = mLogo.getRightImageOffset();
            int borderSize = pxFromDp(2);

            // Do we embed the Scandit logo in the viewfinder?
            boolean embed = shouldEmbedLogoInViewfinderRect();
            
            if (!embed) {
                rightImageOffset = 0;
                borderSize = 0;
                logoWidth = 0;
            }
            
            // The radius is capped at half the height and half the width. For example, a 600x40
            // rect whose corner radius converts to 30 px gets a radius of 20, so the arcs on the
            // short sides meet.
            int radius = Math.min(r.height() / 2, Math.min(r.width() / 2, pxFromDp(getCornerRadius())));
            if (!embed) {
                // without a logo the outline is closed
                mPath.moveTo(r.right - radius, r.bottom);
            } else {
                mPath.moveTo(r.right - logoWidth - (borderSize * 2) - rightImageOffset, r.bottom);
            }
            // From the bottom edge the path goes left, up the left side, across the top and down
            // the right side, with an arc at each corner.
            mPath.lineTo(r.left + radius, r.bottom);
            addArc(r.left + radius, r.bottom, r.left, r.bottom, r.left, r.bottom - radius);
            mPath.lineTo(r.left, r.top + radius);
            addArc(r.left, r.top + radius, r.left, r.top, r.left + radius, r.top);
            mPath.lineTo(r.right - radius, r.top);
            addArc(r.right - radius, r.top, r.right, r.top, r.right, r.top + radius);
            mPath.lineTo(r.right, r.bottom - radius);
            addArc(r.right, r.bottom - radius, r.right, r.bottom, r.right - radius, r.bottom);
            
            if (!embed) {
                // without a logo the outline is closed
                mPath.lineTo(r.right - radius, r.bottom);
            } else {
                mPath.lineTo(r.right - rightImageOffset, r.bottom);
            }
            // Storing the rect means the next draw with an equal rect reuses this path.
            // getAbsoluteRect builds a new Rect on each call, so equals compares coordinates, not
            // identity.
            mViewfinderRectForCurrentPath = r;
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Approximates a rounded corner from (x1, y1) to (x3, y3) around the
     * corner point (x2, y2) with a cubic Bezier curve.
     */
    private void addArc(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Each control point sits this fraction of the way from an end point toward the corner
        // point, the usual factor for a quarter circle drawn as one cubic curve. For example, from
        // (0,10) to (10,0) around (0,0) the control points are about (0,4.48) and (4.48,0).
        float u = 0.55222845f;
        float xx1 = x1 + ((x2 - x1) * u);
        float yy1 = y1 + ((y2 - y1) * u);
        float xx2 = x3 + ((x2 - x3) * u);
        float yy2 = y3 + ((y2 - y3) * u);
        mPath.cubicTo(xx1, yy1, xx2, yy2, x3, y3);
    }
}
