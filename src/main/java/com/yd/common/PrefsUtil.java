/*
 * Reads and writes app settings in the private andless preferences file. Every method reopens the
 * file by that name, so all of them share one store.
 */
package com.yd.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("andless", Context.MODE_PRIVATE);
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    public static String getUserId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public static void setUserId(Context context, String userId) {
        // apply writes to disk in the background, but a getUserId call right after already sees
        // the new value, since SharedPreferences updates its in-memory copy at once.
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public static void setStatusBarHeight(Context context, int height) {
        prefs(context).edit().putInt("status_bar_height", height).apply();
    }
}
