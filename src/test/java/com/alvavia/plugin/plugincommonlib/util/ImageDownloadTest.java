/*
 * Serves a test JPEG from a local HttpServer and checks ImageUtil's download path. Downloading
 * decodes the image and also leaves the file and a thumbnail in ".thumbnails" beside it.
 * downloadImage returns the HTTP status code, and the final call, made after the server has
 * stopped, shows that no answer gives -1.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void downloadsAnImageAndMakesItsThumbnail() throws Exception {
		ImageUtil imageUtil = ImageUtil.getInstance();
		byte[] jpeg = imageUtil.bitmapToByteArray(ImageUtilTest.pattern(64, 48));
		// Port 0 lets the system pick a free port. The chosen port is read back to build the base
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/image.jpg");
			// Only "/image.jpg" exists and every other path answers 404. A length of -1 tells
			// HttpServer to send no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? jpeg.length : -1);
			if (found) {
				try (OutputStream os = exchange.getResponseBody()) {
					os.write(jpeg);
				}
			}
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		String dir = tmp.getRoot().getPath();
		try {
			Bitmap bitmap = imageUtil.getImage(base + "/image.jpg", dir + "/image.jpg", 0, 0, false, 10);
			assertNotNull(bitmap);
			assertEquals(64, bitmap.getWidth());
			assertTrue(new File(dir, "image.jpg").isFile());
			// The thumbnail goes into a ".thumbnails" folder inside the downloaded file's own
			// folder.
			assertTrue(new File(dir, ".thumbnails/image.jpg").isFile());
			// A destination folder that does not exist yet is made by the download.
			assertNotNull(imageUtil.getImage(base + "/image.jpg", dir + "/new/image.jpg", 0, 0, false, 10));
			assertEquals(200, imageUtil.downloadImage(base + "/image.jpg", dir + "/newer/image.jpg", 0, 0, false, 10));
			assertTrue(new File(dir, "newer/.thumbnails/image.jpg").isFile());

			// A 404 must leave no file behind, so a failed download does not look like an existing
			// image.
			assertEquals(404, imageUtil.downloadImage(base + "/none.jpg", dir + "/none.jpg", 0, 0, false, 10));
			assertFalse(new File(dir, "none.jpg").exists());
		} finally {
			server.stop(0);
		}
		// No answer at all gives -1.
		assertEquals(-1, imageUtil.downloadImage(base + "/image.jpg", dir + "/gone.jpg", 0, 0, true, 10));
	}
}
