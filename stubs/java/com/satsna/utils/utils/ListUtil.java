// Stand-in for the private com.satsna.utils library's ListUtil, written from the app's calls.
package com.satsna.utils.utils;

import java.util.List;

public class ListUtil {
    /** null or no items. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
