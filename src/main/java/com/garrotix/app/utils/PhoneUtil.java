/*
 * Validates phone numbers, positive integers and invite codes with regex checks from the utility
 * library.
 */
package com.garrotix.app.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 手机号、正整数、邀请码校验
 */
public class PhoneUtil {

    public static boolean isTelPhoneNumber(String phone) {
        return RegexUtils.isMobileExact(phone);
    }

    /**
     * 是否为正整数
     */
    public static boolean isZero(String str) {
        // Zero and leading zeros fail; e.g. "12" passes while "0" and "012" do not.
        return RegexUtils.isMatch("^[1-9]\\d*$", str);
    }

    /**
     * 邀请码：8 位字母或数字
     */
    public static boolean isInVite(String str) {
        return RegexUtils.isMatch("^[A-Za-z0-9]{8}$", str);
    }
}
