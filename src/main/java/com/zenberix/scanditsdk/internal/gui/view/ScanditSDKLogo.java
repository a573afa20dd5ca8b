package com.zenberix.scanditsdk.internal.gui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.elbetra.flash.R;
import com.scandit.base.system.SbSystemUtils;

/**
 * The logo that the viewfinder shows: in the gap that ViewFinder leaves at the bottom right of
 * the viewfinder rect when it is embedded, at the bottom of the view otherwise.
 */
public class ScanditSDKLogo {
    private final Bitmap mImage;
    private final int mRightImageOffset;
    private final int mBorderSize;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * A legacy viewfinder never embeds the logo; ViewFinderBase passes that on to draw().
     */
    public ScanditSDKLogo(Context context, boolean isLegacy) {
        mImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.scanditsdk_logo);
        mRightImageOffset = SbSystemUtils.pxFromDp(context, 20);
        mBorderSize = SbSystemUtils.pxFromDp(context, 2);
    }

    public int getWidth() {
        return mImage.getWidth();
    }

    /**
     * Distance in pixels from the right edge of the viewfinder rect to the right end of the gap.
     */
    public int getRightImageOffset() {
        return mRightImageOffset;
    }

    public void draw(Context context, Canvas canvas, int viewHeight, Rect viewfinderRect, boolean embedded) {
        int left = viewfinderRect.right - mRightImageOffset - mImage.getWidth();
        int top = viewHeight - mImage.getHeight() - mBorderSize;
        if (embedded) {
            // centred on the bottom line, between the two borders of the gap
            left -= mBorderSize;
            top = viewfinderRect.bottom - mImage.getHeight() / 2;
        }
        canvas.drawBitmap(mImage, left, top, mPaint);
    }
}
