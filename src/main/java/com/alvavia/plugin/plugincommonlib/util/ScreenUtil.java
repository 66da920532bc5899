/*
 * Converts between density-independent pixels and physical pixels using the Context's display
 * density, where 160 dpi is the baseline at which one dp is one pixel.
 */
package com.alvavia.plugin.plugincommonlib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

	protected static final String LOG_TAG = ScreenUtil.class.getSimpleName();

	public static float convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Example: at 480 dpi the factor is 3.0, so 10 dp gives 30 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	public static float convertPixelToDp(float px, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Inverse of the same factor: 30 px at 480 dpi gives 10 dp.
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}
}
// EOF
