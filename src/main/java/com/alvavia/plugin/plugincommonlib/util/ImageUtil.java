package com.alvavia.plugin.plugincommonlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
	private static final String LOG_TAG = "ImageUtil";
	
	private static final String THUMBNAILS_PATH_NAME = ".thumbnails";

	private static ImageUtil mImageUtil = null;
	
	/**
	 * Lazily creates one shared instance; synchronized so concurrent first calls still create only
	 * one.
	 */
	public static synchronized ImageUtil getInstance() {
		if( mImageUtil == null ) {
			mImageUtil = new ImageUtil();
		}
		
		return mImageUtil;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름에 대해 base64 이미지 텍스트를 만들어 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public synchronized String getBase64Image(String strFilePath) {
		return bitmapToBase64(getImage(strFilePath));
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름에 대한 비트맵 이미지를 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public synchronized Bitmap getImage(String strFilePath) {
		return getImage(strFilePath, 0, 0, false, 100);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름에 대한 비트맵 이미지를 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @param rotation
	 * @return
	 */
	public synchronized Bitmap getImage(String strFilePath, boolean rotation) {
		return getImage(strFilePath, 0, 0, rotation, 100);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름과 Width, Height를 통해 비트맵 이미지를 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @param width
	 * @param height
	 * @return
	 */
	public synchronized Bitmap getImage(String strFilePath, int width, int height) {
		return getImage(strFilePath, width, height, false, 100);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름과 Width, Height를 통해 비트맵 이미지를 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @param width
	 * @param height
	 * @param rotation
	 * @return
	 */
	public synchronized Bitmap getImage(String strFilePath, int width, int height, boolean rotation) {
		return getImage(strFilePath, width, height, rotation, 100);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름과 Width, Height, 회전정보를 통해 비트맵 이미지를 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath 이미지 읽을 파일의 절대경로
	 * @param width 읽을 이미지 가로 사이즈
	 * @param height 읽을 이미지 세로 사이즈
	 * @param rotation 이미지 회전 정보
	 * @param quality 이미지 품질 저하 정보 ( 0 ~ 100 )
	 * @return
	 */
	public synchronized Bitmap getImage(String strFilePath, int width, int height, boolean rotation, int quality) {
		// 1. 해당 파일이 있는지 확인합니다. 
		File imageFile = new File(strFilePath);
		// Returns null when the file is absent, before any decode is tried.
		if(!imageFile.exists()) return null;
		
		Bitmap bitmap = null;
		
		// 파라미터에 사용할 값들이 들어오지 않는 경우 기본값으로 처리합니다. 
		if(width != 0 || height != 0 || rotation || quality != 100) {
			// BitmapFactory의 옵션을 셋팅해 줍니다. 
			BitmapFactory.Options bfo = new BitmapFactory.Options();
			
			// 비트맵을 리사이징 해야 하는 경우 옵션을 추가합니다. 
			if(width != 0 && height != 0) {
				// A bounds-only decode fills outWidth and outHeight without allocating pixels.
				bfo.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(strFilePath, bfo);
				// 가로와 세로 중 큰 값을 처리 합니다. 
				int widthRatio = (int) Math.ceil((double) bfo.outWidth / width);
				int heightRatio = (int) Math.ceil((double) bfo.outHeight / height);
				
				// Subsampling happens only when the source is larger than the target. Taking the
				// larger ratio makes both sides fit. For example, 4000x3000 to 1000x1000 gives
				// ratios 4 and 3, so inSampleSize is 4.
				if(widthRatio > 1 || heightRatio > 1) {
					bfo.inSampleSize = (widthRatio > heightRatio) ? widthRatio : heightRatio;
					bfo.inPurgeable = true;
					bfo.inDither = true;
				}
			}
			
			// 이미지 디코드
			bfo.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(strFilePath, bfo);
			if(bitmap == null) return null;
			
			// 이미지 품질 저하 처리
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			if( (quality > 0) && (quality < 100) ) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
				bitmap = byteArrayToBitmap(byteArrayOutputStream.toByteArray());
			}
			
			// 이미지 회전
			if(rotation) {
				
				ExifInterface srcExif = null;
				
				int rotationAngle = 0;

				// JPEG 파일인 경우에만 EXIF 회전 정보를 읽습니다.
				if(imageFile.getName().toLowerCase().endsWith("jpg")
						|| imageFile.getName().toLowerCase().endsWith("jpeg")) {
					try {
						srcExif = new ExifInterface(strFilePath);
						String orientString = srcExif.getAttribute(ExifInterface.TAG_ORIENTATION);
						rotationAngle = getRotationAngle(orientString);
					} catch(IOException ioe) {
					}
				}

				Matrix matrix = new Matrix();
				matrix.setRotate(rotationAngle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bfo.outWidth, bfo.outHeight, matrix, true);
				
			}  
		} else {
			// 이미지 디코드
			bitmap = BitmapFactory.decodeFile(strFilePath);
		}

		return bitmap;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     원격의 이미지 다운로드 후 파일로 저장 지정된 이름으로부터 비트맵을 얻습니다. 
	 * </pre>
	 *
	 * @param srcImageURL
	 * @param destImagePath
	 * @return
	 */
	public synchronized Bitmap getImage(String srcImageURL, String destImagePath) {
		// Defaults are no resize, keep existing files, and timeout 10 as passed to
		// FileUtil.downloadFile.
		return getImage(srcImageURL, destImagePath, 0, 0, false, 10);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     원격의 이미지 다운로드 후 파일로 저장 지정된 이름으로부터 비트맵을 얻습니다. 
	 * </pre>
	 *
	 * @param srcImageURL
	 * @param destImageFile
	 * @param width
	 * @param height
	 * @param overwrite
	 * @param timeout
	 * @return
	 */
	public synchronized Bitmap getImage(String srcImageURL, String destImageFile, int width, int height,
								   boolean overwrite, int timeout) {
		Bitmap bitmap = null;
		
		int statusCode;

		// Without overwrite, the network is skipped when both the file and its thumbnail exist. If
		// only the file exists, just the thumbnail is built.
		if(!overwrite) {
			bitmap = getThumbnail(destImageFile);
			
			if(null != bitmap) {
				File file = new File(destImageFile);
				if(file.exists()) {
					return bitmap;
				} else {
					// 대상 파일이 없는 상황입니다.
				}
			} else {
				// 존재하는 비트맵을 얻어야 하는데 얻지 못한 상황입니다. 
				// 파일이 있고 썸네일이 없는 상황으로 판단하여 썸네일만 처리합니다.
				File file = new File(destImageFile);
				if(file.exists()) {
					bitmap = saveThumbnail(destImageFile, width, height);
					return bitmap;
				} 
			}
		}
		
		FileUtil fileUtil = FileUtil.getInstance();
		statusCode = fileUtil.downloadFile(srcImageURL, destImageFile, overwrite, timeout);
		
		// Only 200 and 304 count as success. On other codes bitmap keeps whatever getThumbnail
		// returned, which may be a thumbnail whose source file is missing.
		if(statusCode == 200 || statusCode == 304) {
			bitmap = saveThumbnail(destImageFile, width, height);
		}

		return bitmap;
	}
	
	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     원격 이미지를 내려받아 저장합니다.
	 *     텀버네일 처리를 겸해서 합니다.
	 * </pre>
	 *
	 * @param srcImageURL
	 * @param destImageFile
	 * @param width
	 * @param height
	 * @param overwrite
	 * @param timeout
	 * @return
	 */
	public synchronized int downloadImage(String srcImageURL, String destImageFile, int width, int height,
										  boolean overwrite, int timeout) {
		int statusCode;

		if(!overwrite) {
			File thumbfile = new File(destImageFile);
			File thumbnails = new File(thumbfile.getParent(), THUMBNAILS_PATH_NAME);			
			thumbfile = new File(thumbnails.getPath() + "/" + thumbfile.getName());
			
			if(thumbfile.exists()) {
				File file = new File(destImageFile);
				if(file.exists()) {
					// Returns 0, not an HTTP status, when no download was needed.
					return 0;
				} else {
					// 대상 파일이 없는 상황입니다.
				}
			} else {
				// 썸네일이 없는 상황입니다. 
				// 파일이 있고 썸네일이 없는 상황으로 판단하여 썸네일만 처리합니다.
				File file = new File(destImageFile);
				if(file.exists()) {
					saveThumbnail(destImageFile, width, height);
					return 0;
				} 
			}
		}
		
		FileUtil fileUtil = FileUtil.getInstance();
		statusCode = fileUtil.downloadFile(srcImageURL, destImageFile, overwrite, timeout);
		
		if(statusCode == 200 || statusCode == 304) {
			saveThumbnail(destImageFile, width, height);
		}
		
		return statusCode;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     썸네일이 존재하는 상위 폴더 경로를 반환합니다.
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public String getThumbnailsPath(String strFilePath) {
		String thumbnailsPath = null;
		File file = new File(strFilePath);

		// The thumbnail folder is <dir>/.thumbnails. For example, /sdcard/a/b.jpg maps to
		// /sdcard/a/.thumbnails/b.jpg. Returns null when the path is neither an existing directory
		// nor an existing file.
		if(file.isDirectory()) {
			thumbnailsPath = file.getPath() + "/" + THUMBNAILS_PATH_NAME;
		} else if(file.isFile()) {
			thumbnailsPath = file.getParent() + "/" + THUMBNAILS_PATH_NAME;
		}

		return thumbnailsPath;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     .thumbnails 폴더가 존재하는 경우 썸네일이 존재하는 상위 폴더 경로를 반환합니다.
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public String getExistsThumbnailsPath(String strFilePath) {
		File file = new File(strFilePath);
		File thumbnails = new File(file.getParent(), THUMBNAILS_PATH_NAME);
		String thumbnailsPath = null;
		if(thumbnails.exists()) {
			thumbnailsPath = thumbnails.getPath();
		}

		return thumbnailsPath;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     Thumbnail 존재 여부를 체크합니다.
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public boolean existsThumbnail(String strFilePath) {
		File file = new File(strFilePath);
		File thumbnails = new File(file.getParent(), THUMBNAILS_PATH_NAME);
		file = new File(thumbnails.getPath() + "/" + file.getName());

		return file.exists();
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름에 해당하는 이미지 썸네일을 읽어 리턴합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public synchronized Bitmap getThumbnail(String strFilePath) {
		File file = new File(strFilePath);
		// Callers pass the image's own path, and the thumbnail shares its name inside
		// .thumbnails.
		File thumbnails = new File(file.getParent(), THUMBNAILS_PATH_NAME);
		file = new File(thumbnails.getPath() + "/" + file.getName());

		if(!file.exists()) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		return bitmap;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일 이름에 대한 base64 썸네일 이미지 텍스트를 만들어 반환합니다. 
	 * </pre>
	 *
	 * @param strFilePath
	 * @return
	 */
	public synchronized String getBase64Thumbnail(String strFilePath) {
		return bitmapToBase64(getThumbnail(strFilePath));
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 비트맵을 썸네일 폴더에 파일로 저장합니다. 
	 * </pre>
	 *
	 * @param bitmap 저장할 비트맵
	 * @param strFilePath 원본 파일 이름 
	 * @param width
	 * @param height
	 * @param rotation 이미지 회전 유무
	 * @return 파일로 저장한 비트맵
	 */
	public synchronized Bitmap saveThumbnail(Bitmap bitmap, String strFilePath, int width, int height, boolean rotation) {
		// 이미지 저장 경로 
		String strDestPath = null;
		String orientString = null;

		try {
			// 내부 변수에 복사 경로를 지정합니다. 
			File file = new File(strFilePath);
			strDestPath = getThumbnailsPath(file.getParent()) + "/" + file.getName();

			// An unreadable source is logged, and orientString stays null, which saveImage treats
			// as angle 0.
			ExifInterface srcExif = new ExifInterface(strFilePath);
			orientString = srcExif.getAttribute(ExifInterface.TAG_ORIENTATION);

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return saveImage(bitmap, strDestPath, 300, 300, orientString, rotation);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일에 대한 썸네일 이미지를 저장하고 비트맵으로 반환합니다.
	 * </pre>
	 *
	 * @param strFilePath
	 * @param width
	 * @param height
	 * @return
	 */
	public synchronized Bitmap saveThumbnail(String strFilePath, int width, int height) {
		String strDestPath = null;

		// 내부 변수에 복사 경로를 지정합니다.
		File file = new File(strFilePath);
		strDestPath = getThumbnailsPath(file.getParent()) + "/" + file.getName();

		return copyImage(strFilePath, strDestPath, width, height, true);
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일을 새위치에 저장하고 비트맵으로 반환합니다.
	 * </pre>
	 *
	 * @param strFilePath 읽을 경로
	 * @param strDestPath 저장 경로
	 * @param width 읽을  이미지 사이즈
	 * @param height 읽을  이미지 세로 사이즈
	 * @return 잘만 되었다면 생성된 비트맵을 반환함.
	 */
	public synchronized Bitmap copyImage(String strFilePath, String strDestPath, int width, int height) {
		return copyImage(strFilePath, strDestPath, width, height, false);
	}
	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 파일을 새위치에 저장하고 비트맵으로 반환합니다.
	 * </pre>
	 *
	 * @param strFilePath 읽을 경로
	 * @param strDestPath 저장 경로
	 * @param width 읽을  이미지 사이즈
	 * @param height 읽을  이미지 세로 사이즈
	 * @param rotation 이미지 회전 유무
	 * @return 잘만 되었다면 생성된 비트맵을 반환함.
	 */
	public synchronized Bitmap copyImage(String strFilePath, String strDestPath, int width, int height, boolean rotation) {

		// 비트맵
		Bitmap bitmap = null;

		String orientString = null;

		try {
			// 지정한 사이즈로 이미지를 읽어옵니다.
			bitmap = getImage(strFilePath, width, height);

			if(null != bitmap) {
				// Orientation is read from the source file, because the decoded bitmap carries no
				// EXIF data.
				ExifInterface srcExif = new ExifInterface(strFilePath);
				orientString = srcExif.getAttribute(ExifInterface.TAG_ORIENTATION);

				bitmap = saveImage(bitmap, strDestPath, width, height, orientString, rotation);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     주어진 이미지를 저장합니다.
	 * </pre>
	 *
	 * @param bitmap
	 * @param strDestPath
	 * @param width
	 * @param height
	 * @param orientString
	 * @param rotation
	 * @return
	 */
	public synchronized Bitmap saveImage(Bitmap bitmap, String strDestPath, int width, int height,
										 String orientString, boolean rotation) {

		FileOutputStream fos = null;
		try {
			if(bitmap != null) {
				File dstFile = new File(strDestPath);
				File destDir = new File(dstFile.getParent());
				if(!destDir.isDirectory()) {
					destDir.mkdirs();
				}
				// An existing destination is removed and recreated before writing.
				dstFile.delete();
				dstFile.createNewFile();
				// 파일에 비트맵으로 쓰기
				fos = new FileOutputStream(dstFile);

				// JPEG 품질 85로 저장합니다. 품질 값은 0~100 으로 , 0이 최악의 화질, 100이 최상화질.

				// 이미지 회전
				if(rotation) {
					// The pixels are rotated here, so the orientation tag is not copied.
					int rotationAngle = getRotationAngle(orientString);

					Matrix matrix = new Matrix();
					matrix.setRotate(rotationAngle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

					// 회전된 비트맵을 저장합니다.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
				} else {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
					// In the unrotated case the source orientation tag is copied onto the saved
					// JPEG, so viewers that honor EXIF still display it upright.
					ExifInterface destExif = new ExifInterface(strDestPath);
					destExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientString);
					destExif.saveAttributes();
				}
			}
		} catch(FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			if(fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}

		// Returns the rotated bitmap when rotation is set, otherwise the input. Returns null when
		// the input is null.
		return bitmap;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     Base64 이미지 텍스트를 Bitmap 이미지로 변환하여 반환합니다.
	 * </pre>
	 *
	 * @param base64String
	 * @return
	 */
	public synchronized Bitmap base64ToBitmap(String base64String) {
		// NO_WRAP matches bitmapToBase64: one line with no line breaks. Invalid Base64 makes
		// decode throw IllegalArgumentException.
		return byteArrayToBitmap(Base64.decode(base64String, Base64.NO_WRAP));
	}

	public synchronized String bitmapToBase64(Bitmap bitmap) {
		return (bitmap == null) ? null : Base64.encodeToString(bitmapToByteArray(bitmap), Base64.NO_WRAP);
	}

	public synchronized byte[] bitmapToByteArray(Bitmap bitmap) {

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// Always re-encodes as JPEG at quality 100. Any alpha channel is lost.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		try {
			byteArrayOutputStream.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return byteArray;
	}

	public synchronized Bitmap byteArrayToBitmap(byte[] byteArray) {

		Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

		return bitmap;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     비율에 맞게 리사이징 합니다.
	 * </pre>
	 *
	 * @param source
	 * @param maxResolution
	 * @return
	 */
	public synchronized Bitmap resizeBitmap(Bitmap source, int maxResolution) {
		int width = source.getWidth();
		int height = source.getHeight();
		int newWidth = width;
		int newHeight = height;
		float rate = 0.0f;

		// Scales the longer side down to maxResolution and keeps the aspect ratio; it never
		// enlarges. For example, 2000x1000 with max 500 gives rate 0.25 and 500x250. A square
		// image takes the height branch.
		if(width > height) {
			if(maxResolution < width) {
				rate = maxResolution / (float) width;
				newHeight = (int) (height * rate);
				newWidth = maxResolution;
			}
		} else {
			if(maxResolution < height){
				rate = maxResolution / (float) height;
				newWidth = (int) (width * rate);
				newHeight = maxResolution;
			}
		}

		return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
	}

	public synchronized byte[] convertMonochromeBitmap(byte[] bitmapData, int width, int height) throws IOException {
		Bitmap bmp = byteArrayToBitmap(bitmapData);

		return convertMonochromeBitmap(bmp, width, height);
	}

	/**
	 * Bitmap을 Bitmap File 방식 (windows .BMP) 형태로 변환하는 메소드
	 * @param bitmap 변환할 원본 Bitmap
	 * @param width 변환할 Bitmap File 의 너비
	 * @param height 변환할 Bitmap File 의 높이
	 * @return 1비트 흑백 BMP 파일 데이터
	 * @throws java.io.IOException
	 */
	public synchronized byte[] convertMonochromeBitmap(Bitmap bitmap, int width, int height) throws IOException {
		// Scales to exactly width x height, then makes a mutable RGB_565 copy whose pixels are
		// read below.
		Bitmap bmp = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.RGB_565, true);

		// Bits per BMP row, padded up to a multiple of 32 bits (4 bytes). For example, width 100
		// gives (131 / 32) * 32 = 128 bits, which is 16 bytes with 28 padding bits.
		int mDataWidth = ((width + 31) / 32) * 4 * 8;

		byte[] bitImage = new byte[mDataWidth * height];
		byte[] bitMonochrome = new byte[mDataWidth * height / 8];

		int k = 0;
		int blue = 0;
		int green = 0;
		int red = 0;
		try {
			for (int row = 0; row < height; row++) {
				for (int column = 0; column < width; column++) {
					int pixel = bmp.getPixel(column, row);

					red = Color.red(pixel);
					green = Color.green(pixel);
					blue = Color.blue(pixel);
					// Weighted luminance (0.299 R + 0.587 G + 0.114 B), giving a value from 0 to
					// 255 that is then thresholded at 128.
					int luminance = (int)(0.299 * red + 0.587 * green + .114 * blue);

					blue = green = red = luminance;


					if (red < 128)
						bitImage[k] = 0;
					else
						bitImage[k] = 1;
					k++;
				}
				// Padding bits are set to 1, which is palette index 1 (white), so the padding lies
				// outside the black image area.
				if (mDataWidth > width)
					for (int p = width; p < mDataWidth; p++) {
						bitImage[k] = 1;
						k++;
					}
			}
		}catch (Exception e){
			LogUtil.e(LOG_TAG, e.toString());
		}
		// Start Create BitMonochrome

		k = 0;
		byte packedByte_;
		// Packs eight one-pixel bytes into one byte, with the leftmost pixel in the high bit as
		// 1-bit BMP rows expect. bitImage.length is a multiple of 32, so i + 7 stays in range.
		for (int i = 0; i < bitImage.length; i += 8) {
			packedByte_ = bitImage[i];
			for (int j = 0; j < 7; j++)
				packedByte_ = (byte) ((packedByte_ << 1) | (bitImage[i+j+1]));
			bitMonochrome[k] = packedByte_;
			k++;
		}

		// Start Create BitMapFile
		byte headerType_[] = { 0x42, 0x4D }; // Bitmap FileHeader Type					: WORD(BM)
		int headerReserved1_ = 0; // Bitmap FileHeader Reserved1
		int headerReserved2_ = 0; // Bitmap FileHeader Reserved2
		byte headerSize_ = 14; // Bitmap FileHeader Size							: DWORD
		byte infoSize_ = 40; // Bitmap InfoHeader Size							: DWORD
		// 14-byte file header + 40-byte info header + 8-byte palette = 62, where pixel data
		// starts.
		int headerOffBits_ = headerSize_ + infoSize_ + 8; // Byte Offset to Bitmap Bits						: DWORD
																// + Quad ARGB = Left Bytes
		int infoWidth_ = width; // Bitmap InfoHeader Width							: DWORD
		int infoHeight_ = height; // Bitmap InfoHeader Height 						: DWORD
		int infoPlanes_ = 1; // Bitmap InfoHeader Plane							: WORD
		int infoBitCount_ = 1; // Bitmap InfoHeader BitCount						: WORD
		int infoCompression_ = 0; // Bitmap InfoHeader Compression 					: DWORD
		// Zero is accepted for uncompressed (compression 0) images.
		int infoImageSize_ = 0; // Bitmap InfoHeader ImageSize						: DWORD
		int infoXPelsPerMeter_ = 0; // Bitmap InfoHeader XPelsPerMeter 		: DWORD
		int infoYPelsPerMeter_ = 0; // Bitmap InfoHeader YPelsPerMeter 		: DWORD
		int infoClrUsed_ = 2; // Bitmap InfoHeader ClrUsed						: DWORD
		int infoClrImportant_ = 2; // Bitmap InfoHeader ClrImportant 			: DWORD
		// Palette entry 0 is black and entry 1 is white, each as 4 bytes. Pixels darker than 128
		// map to 0 (black).
		byte quad_[] = { 0, 0, 0, (byte) 255, (byte) 255, (byte) 255,
				(byte) 255, (byte) 255 }; // Bitmap Quad										: 4Byte ARGB
		// Total file size. For example, width 100 and height 50 give 62 + 16 * 50 = 862.
		int headerBFSize_ = headerSize_ + infoSize_ + 8
				+ ((((width + 31) / 32) * 4 * height));
		// Bytes per row. This equals mDataWidth / 8 and must match it, because it indexes
		// bitMonochrome.
		int mScanlineSize_ = (1 * width + 31) / 32 * 4;

		byte[] mData_ = null;
		ByteArrayOutputStream mOut = new ByteArrayOutputStream();

		try {
			mOut.write(headerType_);
			mOut.write(intToDWord(headerBFSize_));
			mOut.write(intToWord(headerReserved1_));
			mOut.write(intToWord(headerReserved2_));
			mOut.write(intToDWord(headerOffBits_));
			mOut.write(intToDWord(infoSize_));
			mOut.write(intToDWord(infoWidth_));
			mOut.write(intToDWord(infoHeight_));
			mOut.write(intToWord(infoPlanes_));
			mOut.write(intToWord(infoBitCount_));
			mOut.write(intToDWord(infoCompression_));
			mOut.write(intToDWord(infoImageSize_));
			mOut.write(intToDWord(infoXPelsPerMeter_));
			mOut.write(intToDWord(infoYPelsPerMeter_));
			mOut.write(intToDWord(infoClrUsed_));
			mOut.write(intToDWord(infoClrImportant_));

			mOut.write(quad_);
			// BMP는 아래쪽 줄부터 저장합니다.
			for (int i = infoHeight_; i > 0; i--) {
				for (int j = (i - 1) * mScanlineSize_; j < (i - 1)
						* mScanlineSize_ + mScanlineSize_; j++)
					mOut.write(bitMonochrome[j] & 0xff);
			}

			mData_ = mOut.toByteArray();
		} catch (IOException ioe) {
		} finally {
			try {
				if (mOut != null) {
					mOut.flush();
					mOut.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mData_;
	}


	/**
	 * Little-endian, as BMP header fields require.
	 */
	private synchronized byte[] intToWord(int parValue) {
		byte[] retValue = new byte[2];
		retValue[0] = (byte) (parValue & 0xFF);
		retValue[1] = (byte) ((parValue >> 8) & 0xFF);
		return retValue;
	}

	private synchronized byte[] intToDWord(int parValue) {
		byte[] retValue = new byte[4];
		retValue[0] = (byte) (parValue & 0xFF);
		retValue[1] = (byte) ((parValue >> 8) & 0xFF);
		retValue[2] = (byte) ((parValue >> 16) & 0xFF);
		retValue[3] = (byte) ((parValue >> 24) & 0xFF);
		return retValue;
	}

	private synchronized int getRotationAngle(String orientString) {
		// A missing tag counts as normal. Flipped orientations and any other value give 0. A
		// non-numeric tag makes parseInt throw NumberFormatException.
		int orientation = (orientString != null) ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

		int rotationAngle = 0;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			rotationAngle = 90;
		}
		if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			rotationAngle = 180;
		}
		if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			rotationAngle = 270;
		}

		return rotationAngle;
	}


}
