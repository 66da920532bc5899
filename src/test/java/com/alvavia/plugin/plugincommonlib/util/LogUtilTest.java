/*
 * Checks that LogUtil's print helpers write one line per item under the given tag only while the
 * static switch LogUtil.isDebugLog is on. logAll clears Robolectric's captured log, runs every
 * helper once and counts the lines for TAG.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	private static final String TAG = "LogUtilTest";

	@After
	public void restoreSwitch() {
		// isDebugLog is static and shared by every test in the run, so it is switched back on
		// after each test.
		LogUtil.isDebugLog = true;
	}

	private static int logAll() throws Exception {
		ShadowLog.clear();
		Bundle bundle = new Bundle();
		bundle.putString("name", "value");
		LogUtil.printBundle(TAG, bundle);
		LogUtil.printJSONObject(TAG, new JSONObject("{\"a\":\"x\",\"nested\":{\"b\":1}}"));
		LogUtil.printJSONArray(TAG, new JSONArray("[\"y\",2]"));
		MatrixCursor cursor = new MatrixCursor(new String[] {"id", "title"});
		cursor.addRow(new Object[] {1, "first"});
		LogUtil.printCursor(TAG, cursor);
		LogUtil.e(TAG, "error");
		return ShadowLog.getLogsForTag(TAG).size();
	}

	@Test
	public void logsBundleJsonAndCursorOnlyWhenSwitchedOn() throws Exception {
		// Expected lines per call: one bundle entry, two for the object (its nested "b" included),
		// two array elements, six for the cursor and one error.
		assertEquals(1 + 2 + 2 + 6 + 1, logAll());
		String text = ShadowLog.getLogsForTag(TAG).toString();
		assertTrue(text.contains("[ name ] = value"));
		assertTrue(text.contains("[ b ] = 1"));
		assertTrue(text.contains("1 | first | "));

		LogUtil.isDebugLog = false;
		// With the switch off nothing is logged, not even the error line.
		assertEquals(0, logAll());
	}
}
