/*
 * Checks whether a string is made of Chinese characters using the utility library's regex check.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 汉字校验
 */
public class ChineseUtils {

    /**
     * 是否全部为汉字（空串为 false）
     */
    public static boolean isChinese(String str) {
        return RegexUtils.isZh(str);
    }
}
