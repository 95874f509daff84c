/*
 * Holds the logged-in user's session in memory and copies each set value into the private
 * "UserInfo" preferences. init must run before getInstance, which returns null until then, and
 * loadData fills the fields from storage. Setters save with apply, while clear removes the session
 * keys with a synchronous commit and then reloads. Coordinates are stored as raw long bits because
 * the preferences offer no double type.
 */
package com.garrotix.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户的信息。每次设置都写入 "UserInfo"，loadData() 在启动时读回，
 * token、phone、password 与登录页直接写入的键同名
 */
public class UserManager {

    private static UserManager instance;

    /**
     * Opened from the application context in init, so the singleton does not keep an activity
     * alive.
     */
    private final SharedPreferences sp;
    private String token;
    private String phone;
    private String password;
    private String identity;
    private String card;
    private String permission;
    private int subject_id;
    private double latitude;
    private double longitude;

    private UserManager(Context context) {
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Each call replaces the instance, and the new object's fields stay unset until loadData
        // runs.
        instance = new UserManager(context.getApplicationContext());
    }

    public static UserManager getInstance() {
        return instance;
    }

    public void loadData() {
        // Missing keys give "" for strings and 0 for subject_id; the coordinates give 0.0, because
        // long bits 0 decode to 0.0.
        token = sp.getString("token", "");
        phone = sp.getString("phone", "");
        password = sp.getString("password", "");
        identity = sp.getString("identity", "");
        card = sp.getString("card", "");
        permission = sp.getString("permission", "");
        subject_id = sp.getInt("subject_id", 0);
        latitude = Double.longBitsToDouble(sp.getLong("latitude", 0));
        longitude = Double.longBitsToDouble(sp.getLong("longitude", 0));
    }

    /**
     * 退出登录：清除登录信息，保留手机号和密码供登录页回填
     */
    public void clear() {
        // Phone and password are kept; commit finishes before loadData re-reads, so token,
        // identity, card and permission become "" and subject_id becomes 0 in memory.
        sp.edit().remove("token").remove("isLogin").remove("name").remove("identity").remove("card")
                .remove("permission").remove("subject_id").remove("latitude").remove("longitude").commit();
        loadData();
    }

    /**
     * The login flag and name are only stored; this class keeps no copy of them in memory.
     */
    public void setLogin(boolean login) {
        sp.edit().putBoolean("isLogin", login).apply();
    }

    public void setName(String name) {
        sp.edit().putString("name", name).apply();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        sp.edit().putString("token", token).apply();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        sp.edit().putString("phone", phone).apply();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        sp.edit().putString("password", password).apply();
    }

    /**
     * 从不为 null，未登录时为 ""
     */
    public String getIdentity() {
        // identity can be null only before loadData or after setIdentity(null); both cases return
        // "".
        return identity == null ? "" : identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        sp.edit().putString("identity", identity).apply();
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
        sp.edit().putString("card", card).apply();
    }

    /**
     * 子账号权限编号，如 "1,2,5"
     */
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
        sp.edit().putString("permission", permission).apply();
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
        // apply may save after returning, but the field is already updated, so getSubject_id sees
        // the new value at once.
        sp.edit().putInt("subject_id", subject_id).apply();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        // doubleToRawLongBits keeps every bit, so loadData's longBitsToDouble restores the exact
        // same double; for example, 0L round-trips to 0.0.
        sp.edit().putLong("latitude", Double.doubleToRawLongBits(latitude)).apply();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        sp.edit().putLong("longitude", Double.doubleToRawLongBits(longitude)).apply();
    }
}
