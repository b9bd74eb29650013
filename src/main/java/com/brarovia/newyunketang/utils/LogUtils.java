/*
 * Logs any values under one tag, joined by commas.
 */
package com.brarovia.newyunketang.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "newyunketang";

    public static void d(Object... msg) {
        // Each value is turned to text, so d("a", 1) logs "a, 1".
        Log.d(TAG, TextUtils.join(", ", msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, TextUtils.join(", ", msg));
    }
}
