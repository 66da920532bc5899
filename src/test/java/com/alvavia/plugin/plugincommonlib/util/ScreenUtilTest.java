/*
 * Checks ScreenUtil's dp and pixel conversions on a Robolectric screen.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest {

	@Test
	@Config(qualifiers = "xxhdpi")
	public void convertsDpAndPxAt480Dpi() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(30f, ScreenUtil.convertDpToPixel(10f, context), 0.001f);
		assertEquals(10f, ScreenUtil.convertPixelToDp(30f, context), 0.001f);
	}
}
