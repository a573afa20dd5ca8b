/*
 * Holds the viewfinder state shared by concrete viewfinders: portrait and landscape rects as
 * fractions of the view, colors, line width, corner radius, flags and a logo. draw converts the
 * fraction rect for the current display rotation into pixels, using the size last passed to
 * onSizeChanged. It then draws the logo and hands the pixel rect to the subclass's
 * drawIndicatorInRect. A new instance starts from restoreDefaults and, when given a previous
 * viewfinder, copies that viewfinder's settings over.
 */
package com.zenberix.scanditsdk.internal.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zenberix.scanditsdk.internal.gui.view.ScanditSDKLogo;
import com.scandit.base.system.SbSystemUtils;

public abstract class ViewFinderBase {
	private Context mContext;
    private RectF mLandscapeRect;
    private RectF mPortraitRect;
    protected final ScanditSDKLogo mLogo;
    private boolean mShouldDrawLogo = true;
    private boolean mShouldDrawIndicator;
    private boolean mActive;
    private boolean mIsLegacy;

    // line width is stored in pixels, converted from dp
    private int mLineWidth;
    private int mCornerRadius;
    private int mRecognizedColor;
    private int mColor;

    private float mPxFromDpFactor = 0;

    public ViewFinderBase(Context context, boolean isLegacy) {
        this(context, isLegacy, null);
    }
    
    public ViewFinderBase(Context context, boolean isLegacy, ViewFinderBase previous) {
        super();
        mContext = context;
        mIsLegacy = isLegacy;
        // Must be computed before restoreDefaults, because setLineWidth converts through pxFromDp.
        // Scaling 100 dp and taking a hundredth gives a per-dp factor, so pxFromDp(2) at a factor
        // of 3 is 6.
        mPxFromDpFactor = SbSystemUtils.pxFromDp(context, 100) * 0.01f;

        mLogo = new ScanditSDKLogo(context, isLegacy);
        
        restoreDefaults();
        if (previous != null) {
            // Copying runs after the defaults are set, so the copied values win. Corner radius and
            // line width are not copied and keep their defaults.
            previous.setPropertiesOnViewfinder(this);
        }
    }
    
    protected int pxFromDp(int x) {
        return (int) (mPxFromDpFactor * x);
    }
    
    protected boolean isLegacy() {
        return mIsLegacy;
    }

    void setShouldDrawLogo(boolean shouldDrawLogo) {
        mShouldDrawLogo = shouldDrawLogo;
    }

    public void setShouldDrawIndicator(boolean drawIndicators) {
        mShouldDrawIndicator = drawIndicators;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    protected void restoreDefaults() {
        // The size stays zero until onSizeChanged runs, so every rect from getAbsoluteRect is
        // empty before then.
        mViewWidth = 0;
        mViewHeight = 0;
        
        mPortraitRect = new RectF(0.050000012f, 0.3f, 0.95f, 0.7f);
        mLandscapeRect = new RectF(0.19999999f, 0.3f, 0.8f, 0.7f);

        setShouldDrawIndicator(true);

        setColor(Color.WHITE);

        setRecognizedColor(Color.rgb(57, 192, 204));

        setCornerRadius(10);
        setLineWidth(1);
        setActive(false);
    }

    protected void setPropertiesOnViewfinder(ViewFinderBase viewfinder) {
        viewfinder.setShouldDrawIndicator(mShouldDrawIndicator);

        viewfinder.setColor(mColor);
        viewfinder.setRecognizedColor(mRecognizedColor);

        // The RectF objects are passed by reference, so both viewfinders share them, and changing
        // one rect in place affects both.
        viewfinder.setPortraitRect(mPortraitRect);
        viewfinder.setLandscapeRect(mLandscapeRect);

        viewfinder.setActive(mActive);
    }

    private int mViewWidth;
    private int mViewHeight;

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewWidth = w;
        mViewHeight = h;

    }

    public RectF getPortraitRect() {
        return mPortraitRect;
    }

    public void setPortraitRect(RectF rect) {
        mPortraitRect = rect;
    }

    public RectF getLandscapeRect() {
        return mLandscapeRect;
    }

    public void setLandscapeRect(RectF rect) {
        mLandscapeRect = rect;
    }

    public boolean shouldEmbedLogoInViewfinderRect() {
        // Legacy viewfinders never embed the logo, whatever mShouldDrawLogo says.
        return mShouldDrawLogo && !mIsLegacy;
    }

    public void setLineWidth(int width) {
        mLineWidth = pxFromDp(width);
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getRecognizedColor() {
        return mRecognizedColor;
    }

    public void setRecognizedColor(int color) {
        mRecognizedColor = color;
    }

    public final void draw(Canvas canvas) {
    	Rect r = getAbsoluteRect();
        if (mShouldDrawLogo) {
        	// The logo is drawn first, so the indicator outline paints over it.
        	mLogo.draw(mContext, canvas, mViewHeight, r, shouldEmbedLogoInViewfinderRect());
        }
        if (mShouldDrawIndicator) {
            drawIndicatorInRect(mContext, canvas, r);
        }
    }

    protected Rect getAbsoluteRect() {
        int rotation = SbSystemUtils.getDisplayRotation(mContext);
        Rect r;
        
        // rotation is given in degrees
        if (rotation == 90 || rotation == 270) {
            r = new Rect(
                (int) (mPortraitRect.left * mViewWidth),
                (int) (mPortraitRect.top * mViewHeight),
                (int) (mPortraitRect.right * mViewWidth),
                (int) (mPortraitRect.bottom * mViewHeight)
            );
        } else {
            r = new Rect(
                (int) (mLandscapeRect.left * mViewWidth),
                (int) (mLandscapeRect.top * mViewHeight),
                (int) (mLandscapeRect.right * mViewWidth),
                (int) (mLandscapeRect.bottom * mViewHeight)
            );
        }
        return r;
    }

    /**
     * Receives the pixel rect from draw and draws only the outline, not the logo.
     */
    abstract void drawIndicatorInRect(Context context, Canvas canvas, Rect rect);
}
