// Stand-in for the private com.satsna.utils library's StringUtil, written from the app's calls.
package com.satsna.utils.utils;

public class StringUtil {
    /** null or no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text, or the default when the text is empty. */
    public static String ifNUll(String text, String defaultText) {
        return isEmpty(text) ? defaultText : text;
    }
}
