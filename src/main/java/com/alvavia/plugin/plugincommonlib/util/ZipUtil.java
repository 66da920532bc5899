/*
 * Keeps one open zip archive and reads entries from it, and also gzips and gunzips files and byte
 * arrays. setFile must succeed before getBytes can return data; it closes any archive already open
 * and caches the entry names. Instance methods synchronize on the instance, so the shared archive
 * and stream fields are used by one thread at a time.
 */
package com.alvavia.plugin.plugincommonlib.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

	private ZipFile zipFile;
	private InputStream is;
	private String[] fileList;

	private static ZipUtil mZipUtil = null;
	/**
	 * Created lazily under the class lock, so concurrent first calls still get one instance.
	 */
	public static synchronized ZipUtil getInstance() {
		if (mZipUtil == null)
			mZipUtil = new ZipUtil();
		return mZipUtil;
	}

	public synchronized boolean setFile(String file_name) {
		try {
			// On the first call zipFile is null; the resulting NullPointerException is swallowed.
			try { this.zipFile.close(); } catch (Exception e) {}
			this.zipFile = new ZipFile(file_name);
			setList();
			return true;
		} catch (Exception e) {
			// Clearing the archive makes later getBytes calls return null.
			zipFile = null;
			return false;
		}
	}

	protected synchronized void setList() {

		Vector<String> vt = new Vector<String> ();
		Enumeration<?> e = this.zipFile.entries();

		while (e.hasMoreElements()) {
			// A ZipEntry's string form is its name; inserting at size() keeps archive order.
			vt.insertElementAt("" + e.nextElement(), vt.size());
		}

		this.fileList = new String [vt.size()];

		for (int i=0; i<this.fileList.length; i++) {
			this.fileList[i] = vt.elementAt(i);
		}

		vt.removeAllElements();
	}

	/**
	 * Needs a successful setFile first. Returns null when no zip is open, the entry is absent, its
	 * size is unknown (-1) or reading fails.
	 */
	public synchronized byte[] getBytes(String entryName) {

		ZipEntry ze;
		long size;

		ze = (this.zipFile == null) ? null : this.zipFile.getEntry(entryName);
		if (ze == null || (size = ze.getSize()) < 0)
			return null;

		int len = 0;
		int csize = 0;
		// Each read asks for up to 1024 bytes at offset csize, so 1024 spare bytes keep the last
		// read in bounds. Example: size 1500 reads at 0 and then at 1024, ending by byte 2048 of a
		// 2524-byte buffer.
		byte[] buf = new byte[(int)size+1024];

		try {
			this.is = this.zipFile.getInputStream(ze);

			while (csize < size) {
				len = is.read(buf, csize, 1024);
				csize += len;
			}

			this.is.close();
		} catch (Exception ee) {
			try { this.is.close(); } catch (Exception e) {}
			return null;
		}

		// Trims the result to the bytes actually read.
		byte[] ret = new byte [csize];
		System.arraycopy(buf, 0, ret, 0, csize);
		return ret;
	}

	public synchronized boolean decompress(String inputPath, String outputPath) {
		boolean returnFlag = true;
		int len;
		byte[] buf = new byte [1024];

		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		GZIPInputStream gzipInputStream = null;

		try {

			fileInputStream = new FileInputStream(inputPath);
			// The output file is created or truncated before the gzip header is checked, so a
			// failed run can leave an empty or partial file.
			fileOutputStream = new FileOutputStream(outputPath);
			gzipInputStream = new GZIPInputStream(fileInputStream);

			while ((len = gzipInputStream.read(buf)) >0) {
				fileOutputStream.write(buf, 0, len);
			}

		} catch (Exception e) {
			returnFlag = false;
		} finally {
			// Streams that were never opened are null here; the NullPointerException is ignored.
			try { fileInputStream.close(); } catch (Exception ee) {}
			try { gzipInputStream.close(); } catch (Exception ee) {}
			try { fileOutputStream.close(); } catch (Exception ee) {}
			// returning here also discards any Error raised in the try block
			return returnFlag;
		}
	}

	public synchronized byte [] compress(byte[] orgData) {

		byte[] compressedData = null;

		ByteArrayOutputStream byteArrayOutputStream = null;
		GZIPOutputStream gzipOutputStream = null;

		try {

			// The initial capacity is only a hint; the buffer grows as needed.
			byteArrayOutputStream = new ByteArrayOutputStream(orgData.length);
			gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);

			gzipOutputStream.write(orgData);
			// finish writes the gzip trailer; without it the copied bytes would be an incomplete
			// stream.
			gzipOutputStream.finish();

			compressedData = byteArrayOutputStream.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { byteArrayOutputStream.close(); } catch (Exception ee) {}
			try { gzipOutputStream.close(); } catch (Exception ee) {}
		}
		return compressedData;
	}

	/**
	 * Returns null if the data is null, lacks a valid gzip header or is truncated.
	 */
	public synchronized byte [] decompress(byte [] compressedData) {

		byte [] decompressedData = null;

		ByteArrayInputStream byteArrayInputStream = null;
		GZIPInputStream gzipInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {
			byteArrayInputStream = new ByteArrayInputStream(compressedData);
			gzipInputStream = new GZIPInputStream (byteArrayInputStream);

			byte[] buf = new byte [1024];
			int len;
			while ((len = gzipInputStream.read(buf)) > 0) {
				byteArrayOutputStream.write(buf, 0, len);
			}

			decompressedData = byteArrayOutputStream.toByteArray();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { byteArrayInputStream.close(); } catch (Exception ee) {}
			try { gzipInputStream.close(); } catch (Exception ee) {}
			try { byteArrayOutputStream.close(); } catch (Exception ee) {}
		}
		return decompressedData;
	}
}
// EOF
