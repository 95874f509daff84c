/*
 * Holds one review role, a numeric type code with its role_name; codes outside 1 to 4 are not
 * rejected here.
 */
package com.garrotix.app.buyer.second.bean;

/**
 * 项目审核角色（check_user 接口 body[]）
 */
public class CheckInfo {

    private int type;          // 1 送检，2 竣检，3 变更，4 结算
    private String role_name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
