package com.zenvetec.milan999.storage;

import android.content.Context;

/**
 * Reads the values that the app keeps in its SharedPreferences (TOKEN, USERNAME, MB, MAB, wallet).
 */
public class ShareprefManager {
    /**
     * The tests write to this same file name. Readers and writers must agree on it.
     */
    private static final String SHARED_PREF_NAME = "milan999";

    /** The String stored under key, or null when none is stored. */
    public static String getExamData(String key, Context context) {
        // Android throws ClassCastException if a non-String value is stored under key.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
