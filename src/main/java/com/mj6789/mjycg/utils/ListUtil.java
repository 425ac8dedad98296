/*
 * Checks a list for being null or having no elements.
 */
package com.mj6789.mjycg.utils;

import java.util.List;

public class ListUtil {
    /** Null or without elements. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
