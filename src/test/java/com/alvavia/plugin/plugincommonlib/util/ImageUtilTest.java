/*
 * Exercises ImageUtil on JPEGs written into a temporary folder. The areas covered are decoding
 * with subsampling, EXIF rotation and lowered quality; JPEG byte and base64 round trips; and
 * thumbnails kept in a ".thumbnails" folder beside the image. It also checks copying against
 * saving with rotation, resizing to a longest side, and encoding a 1-bit BMP. The pattern, jpeg
 * and pixels helpers build the inputs and compare decoded pixels.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * ImageUtil is used through its shared getInstance object.
	 */
	private final ImageUtil imageUtil = ImageUtil.getInstance();

	/** A bitmap with varied colours, so that JPEG quality shows in its pixels. */
	static Bitmap pattern(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Every pixel gets a different colour. For example, pixel (1, 2) is rgb(37, 106,
				// 33), since (1 ^ 2) * 11 = 33. That variation makes compression quality visible
				// in the decoded pixels.
				bitmap.setPixel(x, y, Color.rgb((x * 37) % 256, (y * 53) % 256, ((x ^ y) * 11) % 256));
			}
		}
		return bitmap;
	}

	/**
	 * Writes a pattern JPEG at quality 100, then optionally stamps an EXIF orientation tag.
	 * ExifInterface takes the tag as a string, and saveAttributes rewrites the file in place.
	 */
	private String jpeg(String name, int width, int height, String orientation) throws Exception {
		File file = tmp.newFile(name);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			pattern(width, height).compress(Bitmap.CompressFormat.JPEG, 100, fos);
		}
		if (orientation != null) {
			ExifInterface exif = new ExifInterface(file.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
			exif.saveAttributes();
		}
		return file.getPath();
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// The stride equals the width, so the rows land back to back in one array that
		// Arrays.equals can compare.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	@Test
	public void getImageLoadsSubsamplesRotatesAndLowersQuality() throws Exception {
		String path = jpeg("big.jpg", 400, 200, null);
		Bitmap whole = imageUtil.getImage(path);
		assertEquals(400, whole.getWidth());
		// A 400x200 image bounded to 100x100 comes back as 100x50. The aspect ratio is kept and
		// the longer side fits the bound.
		Bitmap small = imageUtil.getImage(path, 100, 100);
		assertEquals(100, small.getWidth());
		assertEquals(50, small.getHeight());

		String turned = jpeg("turned.jpg", 40, 20, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		// The 40x20 file carries a rotate-90 tag. With true the tag is applied, giving 20x40. With
		// false the stored 40-pixel width is kept.
		Bitmap rotated = imageUtil.getImage(turned, true);
		assertEquals(20, rotated.getWidth());
		assertEquals(40, rotated.getHeight());
		assertEquals(40, imageUtil.getImage(turned, false).getWidth());

		// At quality 10 the size stays 400 wide but the pixels differ from the full-quality
		// decode.
		Bitmap low = imageUtil.getImage(path, 0, 0, false, 10);
		assertEquals(400, low.getWidth());
		assertFalse(Arrays.equals(pixels(whole), pixels(low)));

		assertNull(imageUtil.getImage(tmp.getRoot() + "/missing.jpg"));
		assertNull(imageUtil.getBase64Image(tmp.getRoot() + "/missing.jpg"));
		// The file is empty. getImage must return null for it rather than throw.
		String broken = tmp.newFile("broken.jpg").getPath();
		assertNull(imageUtil.getImage(broken, true));
		assertNull(imageUtil.getImage(broken, 0, 0, false, 50));
		assertEquals(whole.getWidth(), imageUtil.base64ToBitmap(imageUtil.getBase64Image(path)).getWidth());
	}

	@Test
	public void bitmapSurvivesJpegBytesAndBase64() {
		Bitmap bitmap = pattern(30, 20);
		byte[] bytes = imageUtil.bitmapToByteArray(bitmap);
		// A JPEG starts with the bytes FF D8, the start-of-image marker. This shows that
		// bitmapToByteArray produces JPEG data.
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xD8, bytes[1]);
		assertEquals(30, imageUtil.byteArrayToBitmap(bytes).getWidth());

		Bitmap back = imageUtil.base64ToBitmap(imageUtil.bitmapToBase64(bitmap));
		assertEquals(30, back.getWidth());
		assertEquals(20, back.getHeight());
	}

	@Test
	public void thumbnailIsSavedBesideTheImageAndFound() throws Exception {
		String path = jpeg("photo.jpg", 60, 40, null);
		String thumbnails = tmp.getRoot().getPath() + "/.thumbnails";
		// getThumbnailsPath names the folder even before it exists. getExistsThumbnailsPath,
		// getThumbnail and getBase64Thumbnail stay null until a thumbnail has been saved.
		assertEquals(thumbnails, imageUtil.getThumbnailsPath(path));
		assertFalse(imageUtil.existsThumbnail(path));
		assertNull(imageUtil.getExistsThumbnailsPath(path));
		assertNull(imageUtil.getThumbnail(path));
		assertNull(imageUtil.getBase64Thumbnail(path));
		// A folder that does not exist gives false rather than an error.
		assertFalse(imageUtil.existsThumbnail(tmp.getRoot() + "/none/photo.jpg"));

		// With bounds 0, 0 the thumbnail keeps the full 60x40 size, as the checks below confirm.
		assertNotNull(imageUtil.saveThumbnail(path, 0, 0));
		assertTrue(new File(thumbnails, "photo.jpg").isFile());
		assertTrue(imageUtil.existsThumbnail(path));
		assertEquals(thumbnails, imageUtil.getExistsThumbnailsPath(path));
		assertEquals(60, imageUtil.getThumbnail(path).getWidth());
		assertEquals(40, imageUtil.base64ToBitmap(imageUtil.getBase64Thumbnail(path)).getHeight());
	}

	@Test
	public void copyKeepsTheOrientationTagAndSaveWithRotationTurnsThePixels() throws Exception {
		String rotate90 = String.valueOf(ExifInterface.ORIENTATION_ROTATE_90);
		String path = jpeg("src.jpg", 40, 20, rotate90);
		String copy = tmp.getRoot() + "/out/copy.jpg";
		// copyImage keeps the pixels unrotated (40 wide) and carries the rotate-90 tag into the
		// copy. It also creates the missing "out" folder. The one-argument getImage then reads the
		// copy without rotating it.
		Bitmap copied = imageUtil.copyImage(path, copy, 0, 0);
		assertEquals(40, copied.getWidth());
		assertEquals(rotate90, new ExifInterface(copy).getAttribute(ExifInterface.TAG_ORIENTATION));
		assertEquals(40, imageUtil.getImage(copy).getWidth());

		String saved = tmp.getRoot() + "/saved.jpg";
		// saveImage with a rotation and true turns the pixels themselves, so 40x20 becomes 20
		// wide. The saved file must not also carry the rotate-90 tag, or readers would turn the
		// image a second time.
		Bitmap turned = imageUtil.saveImage(pattern(40, 20), saved, 0, 0, rotate90, true);
		assertEquals(20, turned.getWidth());
		assertEquals(20, imageUtil.getImage(saved).getWidth());
		assertNotEquals(rotate90, new ExifInterface(saved).getAttribute(ExifInterface.TAG_ORIENTATION));
	}

	@Test
	public void resizeFitsTheLongerSideAndNeverEnlarges() {
		// The longer side is scaled to the limit and the other side follows the ratio: 200x100
		// becomes 50x25 and 100x200 becomes 25x50. An image already within the limit, such as
		// 40x20 against 100, is returned at its own size.
		Bitmap wide = imageUtil.resizeBitmap(pattern(200, 100), 50);
		assertEquals(50, wide.getWidth());
		assertEquals(25, wide.getHeight());
		Bitmap tall = imageUtil.resizeBitmap(pattern(100, 200), 50);
		assertEquals(25, tall.getWidth());
		assertEquals(50, tall.getHeight());
		Bitmap kept = imageUtil.resizeBitmap(pattern(40, 20), 100);
		assertEquals(40, kept.getWidth());
		assertEquals(20, kept.getHeight());
	}

	@Test
	public void monochromeBmpHasHeaderPaddedRowsAndBitsBottomUp() throws Exception {
		// Top row all black; bottom row five white pixels, then black.
		Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		for (int x = 0; x < 5; x++) {
			bitmap.setPixel(x, 1, Color.WHITE);
		}
		byte[] bmp = imageUtil.convertMonochromeBitmap(bitmap, 10, 2);

		// The header is 14 file bytes, 40 info bytes and an 8-byte two-colour palette, which makes
		// 62. Each 10-pixel row needs 2 bytes of bits and is padded to 4. Two rows add 8, so the
		// total is 70.
		assertEquals(62 + 4 * 2, bmp.length);
		assertEquals('B', bmp[0]);
		assertEquals('M', bmp[1]);
		// The BMP header offsets hold the file size (70 fits in its low byte), the pixel-data
		// offset, the width, the height and the bit count, which is 1.
		assertEquals(bmp.length, bmp[2]);
		assertEquals(62, bmp[10]);
		assertEquals(10, bmp[18]);
		assertEquals(2, bmp[22]);
		assertEquals(1, bmp[28]);
		// BMP stores rows bottom-up, so the first four bytes after the header hold the bottom row.
		byte[] rows = Arrays.copyOfRange(bmp, 62, bmp.length);
		assertArrayEquals(new byte[] {(byte) 0xF8, 0x3F, (byte) 0xFF, (byte) 0xFF, 0x00, 0x3F, (byte) 0xFF, (byte) 0xFF}, rows);
	}
}
