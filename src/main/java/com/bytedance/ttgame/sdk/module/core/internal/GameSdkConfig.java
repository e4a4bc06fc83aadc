/*
 * Holds the SDK's process-wide login and session state in static fields with static accessors,
 * alongside fixed app IDs, version strings and logout broadcast keys. Callers set values after
 * login and read them elsewhere, and resetUserInfo clears part of the user state. The adid and the
 * last unique id are also passed to atw.c with the app context under the keys "adid" and
 * "unique_id_last". Their getters fall back to atw.a with the same key and an empty default when
 * the in-memory value is null or empty, so SdkCoreData must already hold an app context when these
 * methods run.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.atw;
import g.main.ayk;

import java.util.UUID;

public class GameSdkConfig {
    /**
     * 海外资金平台
     */
    public static final int OVERSEA_AID = 1782;
    /**
     * 大陆资金平台
     */
    public static final int DOMESTIC_AID = 1781;
    /**
     * 大陆SDK APPID
     */
    public static final int DOMESTIC_SDK_APP_ID = 2292;

    /**
     * 海外SDK APPID
     */
    public static final int OVERSEA_SDK_APP_ID = 2293;

    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha40";
    public static final String SDK_VERSION = "2.9.0-alpha40";
    /**
     * 登出广播相关定义
     */
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * Starts as an empty string, so getUniqueId returns "" before any login; it can still become
     * null through setUniqueId(null) or getting "" again.
     */
    private static String uniqueId = "";

    private static String accessToken = "";

    private static String adid = "";

    /**
     * Has no initializer, so it stays null until the first non-empty setUniqueId; getsUniqueIdLast
     * treats null the same as empty.
     */
    private static String uniqueIdLast;

    private static long userId;

    private static String loginWay;

    private static String awemeName;

    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";

    private static String userCreateTime = "";

    private static boolean isVerify = false;

    private static String gmPatchVersion = "";

    private static String loginId = "";

    private static int uiFlag = 0;

    public static String boeHeader;

    private static boolean isSwitchLogout = false;

    private static boolean isExitLogout = false;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean value) {
        isSwitchLogout = value;
    }

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean value) {
        isExitLogout = value;
    }

    private static boolean isCreateVisitor = false;

    private static String loginType;

    private static String phoneLoginType;

    /**
     * Stores the value in both branches. Only a non-empty value also updates the last unique id
     * and calls ayk.IX, and the return value tells the caller which branch ran: passing "" stores
     * "", leaves uniqueIdLast untouched and returns false.
     */
    public static boolean setUniqueId(String value) {
        if (!TextUtils.isEmpty(value)) {
            uniqueId = value;
            saveUniqueIdLast(uniqueId);
            ayk.IX();
            return true;
        } else {
            uniqueId = value;
            return false;
        }
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static void setAdid(String value) {
        adid = value;
        atw.c("adid", value, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        } else {
            return atw.a("adid", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    /**
     * Because saveUniqueIdLast is only reached with a non-empty id, the in-memory field is either
     * null or a real id, and the atw.a fallback covers the null case.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        } else {
            return atw.a("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    private static void saveUniqueIdLast(String value) {
        uniqueIdLast = value;
        atw.c("unique_id_last", value, SdkCoreData.getInstance().getAppContext());
    }


    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long id) {
        userId = id;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String way) {
        loginWay = way;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String name) {
        awemeName = name;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String value) {
        userCreateTime = value;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean value) {
        isVerify = value;
    }

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Each call replaces loginId with a new random UUID string, so calling it twice gives two
     * different ids; until the first call getLoginId returns "".
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int flag) {
        uiFlag = flag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean value) {
        isCreateVisitor = value;
    }

    public static void setLoginType(String value) {
        loginType = value;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * 重置user相关信息
     */
    public static void resetUserInfo() {
        // Only these five fields are cleared. uniqueIdLast, adid, the role fields, the login types
        // and both logout flags keep their values, so after a reset getsUniqueIdLast still returns
        // the previous user's id.
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }


}
