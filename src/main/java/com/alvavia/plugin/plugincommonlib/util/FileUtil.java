/*
 * Downloads one URL into a local file and returns the HTTP status code, or -1 when the request
 * fails with an IOException. When overwrite is false and the file already exists, the request
 * carries If-Modified-Since set to the file's modification time, so an unchanged resource answers
 * 304 and the file is left alone. Only a 200 answer writes the file.
 */
package com.alvavia.plugin.plugincommonlib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {
	private static final String LOG_TAG = "FileUtil";

	/**
	 * Created lazily by the synchronized getInstance. Because downloadFile is also synchronized,
	 * calls through this shared instance run one at a time.
	 */
	private static FileUtil mFileUtil = null;

	public static synchronized FileUtil getInstance() {
		if( mFileUtil == null ) {
			mFileUtil = new FileUtil();
		}

		return mFileUtil;
	}

	/**
	 * <pre>
	 * <b>Description    :</b>
	 *     원격 파일을 내려받아 지정된 파일로 저장합니다.
	 *     overwrite 가 false 이고 파일이 있으면 If-Modified-Since 로 요청하여 304 인 경우 파일을 그대로 둡니다.
	 * </pre>
	 *
	 * @param srcFileURL 내려받을 주소
	 * @param destFilePath 저장할 파일의 절대경로
	 * @param overwrite 기존 파일을 덮어쓸지 여부
	 * @param timeout 연결 및 읽기 제한 시간 (초)
	 * @return HTTP 상태 코드, 응답이 없으면 -1
	 */
	public synchronized int downloadFile(String srcFileURL, String destFilePath, boolean overwrite, int timeout) {
		int statusCode = -1;
		HttpURLConnection connection = null;
		File destFile = new File(destFilePath);

		try {
			connection = (HttpURLConnection) new URL(srcFileURL).openConnection();
			// The timeout is given in seconds and converted to milliseconds: a timeout of 10 gives
			// 10000 ms for both connecting and reading.
			connection.setConnectTimeout(timeout * 1000);
			connection.setReadTimeout(timeout * 1000);
			if(!overwrite && destFile.exists()) {
				connection.setIfModifiedSince(destFile.lastModified());
			}

			statusCode = connection.getResponseCode();

			if(statusCode == HttpURLConnection.HTTP_OK) {
				// The parent folder is taken from the absolute path so that a bare relative name
				// still has one. mkdirs creates any missing folders, for example "new" in
				// "dir/new/image.jpg".
				File destDir = destFile.getAbsoluteFile().getParentFile();
				if(!destDir.isDirectory()) {
					destDir.mkdirs();
				}

				InputStream is = connection.getInputStream();
				OutputStream os = new FileOutputStream(destFile);
				try {
					byte[] buf = new byte[8192];
					int len;
					while((len = is.read(buf)) > 0) {
						os.write(buf, 0, len);
					}
				} finally {
					os.close();
					is.close();
				}
			}
		} catch(IOException ioe) {
			LogUtil.e(LOG_TAG, "downloadFile : " + srcFileURL + " : " + ioe);
			statusCode = -1;
		} finally {
			if(connection != null) {
				connection.disconnect();
			}
		}

		return statusCode;
	}
}
