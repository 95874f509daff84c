/*
 * Checks an 18-character identity card number with the utility library's exact regex check.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 身份证号校验
 */
public class IdCardUtil {

    /**
     * 18 位身份证号（含日期与校验位）
     */
    public static boolean verify(String idCard) {
        return RegexUtils.isIDCard18Exact(idCard);
    }
}
