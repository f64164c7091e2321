/*
 * Persists the signed-in user's details and login flags in the app's default SharedPreferences,
 * with one static setter/getter pair per key. Every setter writes through commit(), so the value
 * is on disk before the call returns. Every getter supplies a default when the key is absent.
 * cleanLoginData() resets a session by overwriting a subset of those keys through the same
 * setters, all sharing the one sp instance created when the class loads.
 */
package inc.vanvalt.zhifuhui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import inc.vanvalt.zhifuhui.AppApplication;

public class LoginConstants {
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_NAME = "name";
    private static final String KEY_PASS_WORD = "passWord";
    private static final String KEY_IS_FIRST_LOGIN = "is_first_login";
    private static final String KEY_IS_LOGINED = "is_logined";
    private static final String KEY_IS_YOUZAN_LOGINED = "is_youzan_logined";
    private static final String KEY_PHOTO_IMAGE = "photo_image_url";
    private static final String KEY_INVITE_CODE = "invite_code";
    private static final String KEY_AGENTAPPLYURL = "agentApplyUrl";

    /**
     * Read once during class initialisation, so AppApplication.appContext must already be assigned
     * before any member of this class is first touched.
     */
    private static final Context context = AppApplication.appContext;
    private static SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

    public static void setAgentApplyUrl(String applyUrl) {
        sp.edit().putString(KEY_AGENTAPPLYURL, applyUrl).commit();
    }

    /**
     * Returns "" when nothing has been stored, as do the uid, user name, name and password
     * getters.
     */
    public static String getAgentApplyUrl() {
        return sp.getString(KEY_AGENTAPPLYURL, "");
    }

    public static void setUid(String uid) {
        sp.edit().putString(KEY_UID, uid).commit();
    }

    public static String getUid() {
        return sp.getString(KEY_UID, "");
    }

    public static void setUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).commit();
    }

    public static String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public static void setName(String nickName) {
        sp.edit().putString(KEY_NAME, nickName).commit();
    }

    public static String getName() {
        return sp.getString(KEY_NAME, "");
    }

    public static void setPassWord(String userPass) {
        sp.edit().putString(KEY_PASS_WORD, userPass).commit();
    }

    public static String getPassWord() {
        return sp.getString(KEY_PASS_WORD, "");
    }

    public static void setIsFirstLogin(boolean isFirstLogin) {
        sp.edit().putBoolean(KEY_IS_FIRST_LOGIN, isFirstLogin).commit();
    }

    /**
     * Defaults to false, so a fresh install reports not-first-login until setIsFirstLogin(true)
     * has been called.
     */
    public static boolean isFirstLogin() {
        return sp.getBoolean(KEY_IS_FIRST_LOGIN, false);
    }

    public static void setIsLogined(boolean isLogined) {
        sp.edit().putBoolean(KEY_IS_LOGINED, isLogined).commit();
    }

    public static boolean isLogined() {
        return sp.getBoolean(KEY_IS_LOGINED, false);
    }

    public static void setIsYouZanLogined(boolean isLogined) {
        sp.edit().putBoolean(KEY_IS_YOUZAN_LOGINED, isLogined).commit();
    }

    public static boolean isYouZanLogined() {
        return sp.getBoolean(KEY_IS_YOUZAN_LOGINED, false);
    }

    public static void setUserPhoto(String userPhoto) {
        sp.edit().putString(KEY_PHOTO_IMAGE, userPhoto).commit();
    }

    /**
     * Unlike the other string getters this defaults to null, but after cleanLoginData() it returns
     * "" because that method stores an empty string rather than removing the key.
     */
    public static String getUserPhoto() {
        return sp.getString(KEY_PHOTO_IMAGE, null);
    }

    public static void setInviteCode(String inviteCode) {
        sp.edit().putString(KEY_INVITE_CODE, inviteCode).commit();
    }

    /**
     * Also defaults to null, and likewise yields "" once cleanLoginData() has run.
     */
    public static String getInviteCode() {
        return sp.getString(KEY_INVITE_CODE, null);
    }

    /**
     * Sets password, user name, uid, photo and invite code to "" and both login flags to false, as
     * seven separate commits. The display name, first-login flag and agent apply URL keep their
     * values, so getName() still returns the last saved name after this runs.
     */
    public static void cleanLoginData() {
        setIsLogined(false);
        setPassWord("");
        setUserName("");
        setUid("");
        setUserPhoto("");
        setInviteCode("");
        setIsYouZanLogined(false);
    }

}
