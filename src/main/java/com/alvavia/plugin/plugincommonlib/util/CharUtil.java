package com.alvavia.plugin.plugincommonlib.util;

public class CharUtil {

    /**
     * 주어진 글자가 완성된 글자인지 자음 또는 모음만 포함하고 있는 경우 false, 그 이외의 경우 true
     */
    public static boolean isCharacterComplete(char _text) {
        boolean returnValue = true;
        final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(_text);

        // Conjoining jamo and compatibility jamo such as U+3131 count as incomplete. Any other
        // character, Hangul syllable or not, returns true.
        if (unicodeBlock.toString().equals("HANGUL_JAMO") || unicodeBlock.toString().equals("HANGUL_COMPATIBILITY_JAMO")) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * 주어진 글자가 한글(완성형 글자, 자음 또는 모음)인지
     */
    public static boolean isHangul(char _text) {
        boolean returnValue = false;
        final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(_text);
        // This covers conjoining jamo, precomposed syllables and compatibility jamo. The Hangul
        // Jamo Extended blocks return false.
        if (unicodeBlock.toString().equals("HANGUL_JAMO") || unicodeBlock.toString().equals("HANGUL_SYLLABLES") || unicodeBlock.toString().equals("HANGUL_COMPATIBILITY_JAMO")) {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * 주어진 글자가 영문자 인지 검사하여 영문자인 경우 true,
     */
    public static boolean isAlphabet(char _text) {
        boolean returnValue = false;
        int intCharCode = Character.getNumericValue(_text);
        // Latin letters in either case, including fullwidth forms, give 10 to 35. Other characters
        // with those numeric values also pass, for example circled ten.
        if ((intCharCode >= 10) && (intCharCode <= 35)) {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * 주어진 글자가 숫자인지 검사하여 숫자인경우 true,
     */
    public static boolean isNumeric(char _text) {
        boolean returnValue = false;
        //  0~9 까지 가능
        int intCharCode = Character.getNumericValue(_text);
        // Decimal digits of any script pass, and so do forms such as superscript two or Roman
        // numeral five. A result of -1 (no value) or -2 (fraction) fails.
        if ((intCharCode >= 0) && (intCharCode <= 9)) {
            returnValue = true;
        }
        return returnValue;
    }
}
