/*
 * Tests a string for being null, empty or made only of blanks.
 */
package com.mj6789.mjycg.utils;

public class StringUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        // trim() removes the spaces, so "  " counts as empty while " a " does not.
        return s == null || s.trim().length() == 0;
    }
}
