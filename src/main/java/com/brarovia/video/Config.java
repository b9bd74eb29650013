/*
 * Holds a video config's struct version, a mutable int that is 0 until set.
 */
package com.brarovia.video;

public class Config {
    private int structVersion;

    public int getStructVersion() {
        return structVersion;
    }

    public void setStructVersion(int structVersion) {
        this.structVersion = structVersion;
    }
}
