/*
 * Converts between comma-joined strings and lists. Incoming image or id strings are split into
 * trimmed, non-blank items; getIntList reuses that splitter. Outgoing values go the other way:
 * getImgListStrFromAdapter collects the uploaded network paths held by a GridPhotoAdapter,
 * optionally trims them through getNormalString, and joins them through
 * getImgListStrFromStringList.
 */
package com.garrotix.app.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.config.ServerApiConfig;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目中逗号分隔字符串与列表的转换
 */
public class ProjectUtil {

    /**
     * "a.jpg,b.jpg" 拆成列表，跳过空项；null 返回空列表
     */
    public static List<String> getImageListFromString(String str) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isEmpty(str)) {
            return list;
        }
        // Blank items and surrounding spaces are dropped: " a.jpg, ,b.jpg," gives [a.jpg, b.jpg],
        // and an empty or null string gives an empty list.
        for (String item : str.split(",")) {
            if (!StringUtils.isTrimEmpty(item)) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 权限等编号串 "1,2,3," 转为整数列表
     */
    public static List<Integer> getIntList(String str) {
        List<Integer> list = new ArrayList<>();
        for (String item : getImageListFromString(str)) {
            // "1,2,3," gives [1, 2, 3]; an item that is not an integer, such as "x", makes
            // parseInt throw NumberFormatException.
            list.add(Integer.parseInt(item));
        }
        return list;
    }

    /**
     * 网络路径去掉文件服务器地址，提交相对路径；null 返回空串
     */
    public static String getNormalString(String path) {
        if (path == null) {
            return "";
        }
        // Only a leading image base address is cut off, leaving the rest of the path; a path that
        // is already relative is returned unchanged.
        return path.startsWith(ServerApiConfig.img_url) ? path.substring(ServerApiConfig.img_url.length()) : path;
    }

    /**
     * Same as passing false: paths are joined exactly as stored.
     */
    public static String getImgListStrFromAdapter(GridPhotoAdapter adapter) {
        return getImgListStrFromAdapter(adapter, false);
    }

    /**
     * 已上传图片的网络路径以逗号连接
     *
     * @param isNormal 是否先经 getNormalString 处理
     */
    public static String getImgListStrFromAdapter(GridPhotoAdapter adapter, boolean isNormal) {
        List<String> list = new ArrayList<>();
        for (GridPhotoInfo info : adapter.getList()) {
            // Photos with no network path, for example ones not yet uploaded, are skipped rather
            // than joined as empty items.
            if (!StringUtils.isEmpty(info.getNetImgPath())) {
                list.add(isNormal ? getNormalString(info.getNetImgPath()) : info.getNetImgPath());
            }
        }
        return getImgListStrFromStringList(list);
    }

    public static String getImgListStrFromStringList(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Returns an empty string for null, so the result can go straight into setText.
     */
    public static CharSequence ifNUll(String str) {
        return str == null ? "" : str;
    }
}
