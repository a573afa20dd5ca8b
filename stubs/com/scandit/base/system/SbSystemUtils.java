// Plain stand-in for the native recognition engine's system utilities, computed from the
// Android display.
package com.scandit.base.system;

import android.content.Context;
import android.view.WindowManager;

public class SbSystemUtils
{
	public static int pxFromDp(Context context, int dp)
	{
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** The display's rotation in degrees: 0, 90, 180 or 270. */
	public static int getDisplayRotation(Context context)
	{
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return windowManager.getDefaultDisplay().getRotation() * 90;
	}
}
