/*
 * Decides whether the current user may use a feature number, based on the stored identity and
 * permission list.
 */
package com.garrotix.app.utils;

import com.garrotix.app.manager.UserManager;

/**
 * 功能权限判断
 */
public class PermissionUtil {

    /**
     * 主账号拥有全部权限；子账号（身份含 Child 或 Custom）只有首页获取并记录在 UserManager 中的权限编号
     */
    public static boolean isAuthority(int sn) {
        String identity = UserManager.getInstance().getIdentity();
        if (!identity.contains("Child") && !identity.contains("Custom")) {
            return true;
        }
        // The stored permission string is turned into a list of ints by ProjectUtil.getIntList,
        // and sn must be in that list.
        return ProjectUtil.getIntList(UserManager.getInstance().getPermission()).contains(sn);
    }
}
