/*
 * Checks ZipUtil's two roles. In the first, setFile opens one zip archive that getBytes then reads
 * entries from by name. In the second, gzip compresses and decompresses byte arrays, and a gzip
 * file can be decompressed into another file. Input that is not a zip or not gzip must give false
 * or null, never an exception.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ZipUtil zipUtil = ZipUtil.getInstance();

	/**
	 * Builds numbered lines of repeated text, so the data compresses well and each size differs.
	 */
	private static byte[] text(int repeat) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < repeat; i++) {
			builder.append("plugin line ").append(i).append('\n');
		}
		return builder.toString().getBytes(StandardCharsets.UTF_8);
	}

	@Test
	public void opensAZipAndReadsEachEntry() throws Exception {
		File zip = tmp.newFile("data.zip");
		byte[] small = text(1);
		byte[] large = text(500);
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
			zos.putNextEntry(new ZipEntry("small.txt"));
			zos.write(small);
			// An entry name containing a slash checks that nested paths inside the archive are
			// found by their full name.
			zos.putNextEntry(new ZipEntry("dir/large.txt"));
			zos.write(large);
		}
		assertTrue(zipUtil.setFile(zip.getPath()));
		assertArrayEquals(small, zipUtil.getBytes("small.txt"));
		assertArrayEquals(large, zipUtil.getBytes("dir/large.txt"));
		// An entry name not in the archive gives null.
		assertNull(zipUtil.getBytes("absent.txt"));

		File notZip = tmp.newFile("plain.txt");
		Files.write(notZip.toPath(), small);
		// A file that is not a zip makes setFile return false. The previously opened archive then
		// no longer answers, so the open archive is replaced state rather than kept.
		assertFalse(zipUtil.setFile(notZip.getPath()));
		assertNull(zipUtil.getBytes("small.txt"));
	}

	@Test
	public void gzipCompressesAndDecompressesBytesAndFiles() throws Exception {
		byte[] data = text(300);
		byte[] compressed = zipUtil.compress(data);
		// The repeated lines must shrink under gzip, which shows that compression really took
		// place.
		assertTrue(compressed.length < data.length);
		assertArrayEquals(data, zipUtil.decompress(compressed));

		File gz = tmp.newFile("data.gz");
		Files.write(gz.toPath(), compressed);
		File out = new File(tmp.getRoot(), "data.txt");
		// This form reads a gzip file and writes the restored bytes to the second path, returning
		// true on success.
		assertTrue(zipUtil.decompress(gz.getPath(), out.getPath()));
		assertArrayEquals(data, Files.readAllBytes(out.toPath()));
	}

	@Test
	public void dataThatIsNoGzipGivesNullAndFalse() throws Exception {
		// Plain text has no gzip header, so the byte form gives null and the file form gives
		// false.
		assertNull(zipUtil.decompress(text(2)));
		File plain = tmp.newFile("plain.gz");
		Files.write(plain.toPath(), text(2));
		assertFalse(zipUtil.decompress(plain.getPath(), tmp.getRoot() + "/out.txt"));
	}
}
