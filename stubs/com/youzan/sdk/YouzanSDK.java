/*
 * Stand-in for the Youzan shop SDK, which the registries here do not serve. Instead of signing in to the Youzan
 * cloud it only remembers the signed-in user id on this device.
 */
package com.youzan.sdk;

import android.content.Context;

public class YouzanSDK {
    private static String userId;

    /** Signs userId in to the shop; true when userId is not blank. */
    public static boolean userLogin(Context context, String userId) {
        if (userId == null || userId.trim().isEmpty()) {
            return false;
        }
        YouzanSDK.userId = userId;
        return true;
    }

    public static void userLogout(Context context) {
        userId = null;
    }
}
