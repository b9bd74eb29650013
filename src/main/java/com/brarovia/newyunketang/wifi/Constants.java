/*
 * Returns one fixed path under external storage, read from Environment on every call so it follows
 * the current storage root.
 */
package com.brarovia.newyunketang.wifi;

import android.os.Environment;

public class Constants {
    /**
     * The file that a video's index is written to; each video replaces the last one's.
     */
    public static String getIndexDir() {
        return Environment.getExternalStorageDirectory() + "/newyunketang/index";
    }
}
