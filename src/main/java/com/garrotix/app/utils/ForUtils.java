/*
 * Joins the role names of check entries with a separator between them and none after the last; an
 * empty list gives an empty string.
 */
package com.garrotix.app.utils;

import com.garrotix.app.buyer.second.bean.CheckInfo;

import java.util.List;

/**
 * 审核角色列表拼接
 */
public class ForUtils {

    /**
     * 角色名以“、”连接
     */
    public static String getListString(List<CheckInfo> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getRole_name());
            if (i < list.size() - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }
}
