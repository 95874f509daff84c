/*
 * Matches exactly one character in the range U+4E00 to U+9FA5, then one uppercase letter, then 5
 * or 6 uppercase letters or digits.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 车牌号校验
 */
public class ValidateUtil {

    /**
     * 省份简称 + 字母 + 5 位（新能源 6 位）字母或数字
     */
    public static boolean isCarNo(String carNo) {
        return RegexUtils.isMatch("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$", carNo);
    }
}
