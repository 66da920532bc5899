/*
 * Checks DateUtil conversions between text and epoch milliseconds in the default time zone, using
 * the 14-digit yyyyMMddHHmmss form or a given pattern.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void convertsBetweenTextAndMillis() {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the milliseconds and every other field, so the expected value matches a
		// parse of whole seconds.
		calendar.clear();
		calendar.set(2023, Calendar.JANUARY, 2, 9, 30, 15);
		long millis = calendar.getTimeInMillis();

		assertEquals(millis, DateUtil.stringTimeToLongTime("20230102093015"));
		assertEquals("20230102093015", DateUtil.longTimeToStringTime(millis));
		assertEquals("20230102093015", DateUtil.convertLongTime(millis));

		// Midnight of the same day is what the date-only pattern "yyyy-MM-dd" parses to.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		assertEquals(calendar.getTimeInMillis(), DateUtil.stringTimeToLongTime("2023-01-02", "yyyy-MM-dd"));
		assertEquals("2023/01/02", DateUtil.longTimeToStringTime(millis, "yyyy/MM/dd"));
	}

	@Test
	public void unparsableTextGivesZeroAndNonPositiveMillisGiveTheirNumber() {
		// Unparsable text yields 0. For 0 or negative milliseconds, convertLongTime returns the
		// number itself as text and ignores the pattern.
		assertEquals(0, DateUtil.stringTimeToLongTime("not a date"));
		assertEquals("0", DateUtil.convertLongTime(0));
		assertEquals("-5000", DateUtil.convertLongTime(-5000, "yyyy"));
	}
}
