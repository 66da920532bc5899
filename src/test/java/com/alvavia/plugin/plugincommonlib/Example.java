/*
 * Calls the library the way a plug-in would. It gzips some text and restores it, converts a
 * 14-digit yyyyMMddHHmmss string to milliseconds and back to a formatted string, and writes a
 * drawn bitmap as a temporary JPEG. ImageUtil then loads that JPEG, encodes it as base64 and turns
 * it into a monochrome BMP. Robolectric supplies Bitmap and the other Android classes.
 */
package com.alvavia.plugin.plugincommonlib;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alvavia.plugin.plugincommonlib.util.DateUtil;
import com.alvavia.plugin.plugincommonlib.util.ImageUtil;
import com.alvavia.plugin.plugincommonlib.util.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: calls the library as a plug-in would, with Robolectric as the Android host.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		ZipUtil zipUtil = ZipUtil.getInstance();
		// The text is repeated three times so that gzip has repetition to shrink.
		byte[] text = "안녕하세요, plug-in! 안녕하세요, plug-in! 안녕하세요, plug-in!".getBytes(StandardCharsets.UTF_8);
		byte[] gzip = zipUtil.compress(text);
		System.out.println("gzip: " + text.length + " bytes -> " + gzip.length + " bytes -> "
				+ new String(zipUtil.decompress(gzip), StandardCharsets.UTF_8));

		long millis = DateUtil.stringTimeToLongTime("20260101093000");
		System.out.println("date: 20260101093000 -> " + millis + " -> " + DateUtil.longTimeToStringTime(millis, "yyyy-MM-dd HH:mm:ss"));

		Bitmap drawn = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
		drawn.eraseColor(Color.WHITE);
		drawn.setPixel(10, 10, Color.BLACK);
		// The bitmap goes into a real file because getImage and getBase64Image read from a path.
		File file = File.createTempFile("example", ".jpg");
		try (FileOutputStream fos = new FileOutputStream(file)) {
			drawn.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		}
		ImageUtil imageUtil = ImageUtil.getInstance();
		Bitmap image = imageUtil.getImage(file.getPath());
		System.out.println("image: " + image.getWidth() + "x" + image.getHeight() + ", base64 "
				+ imageUtil.getBase64Image(file.getPath()).substring(0, 24) + "...");
		System.out.println("monochrome BMP: " + imageUtil.convertMonochromeBitmap(image, 64, 32).length + " bytes");
		file.delete();
	}
}
