/*
 * Checks CharUtil's character classes. Composed Hangul syllables and Latin letters count as
 * complete, while compatibility jamo and the conjoining jamo U+1100 do not. isHangul covers both
 * syllables and compatibility jamo.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharUtilTest {

	@Test
	public void tellsHangulSyllablesJamoLettersAndDigits() {
		assertTrue(CharUtil.isCharacterComplete('가'));
		assertFalse(CharUtil.isCharacterComplete('ㄱ'));
		assertFalse(CharUtil.isCharacterComplete('ㅏ'));
		assertFalse(CharUtil.isCharacterComplete('\u1100'));
		assertTrue(CharUtil.isCharacterComplete('a'));
		for (char c : new char[] {'가', 'ㄱ', 'ㅏ'}) {
			assertTrue(CharUtil.isHangul(c));
		}
		assertFalse(CharUtil.isHangul('a'));

		assertTrue(CharUtil.isAlphabet('a'));
		assertTrue(CharUtil.isAlphabet('Z'));
		assertFalse(CharUtil.isAlphabet('7'));
		assertTrue(CharUtil.isNumeric('7'));
		assertFalse(CharUtil.isNumeric('x'));
	}
}
