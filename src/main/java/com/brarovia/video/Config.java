package com.brarovia.video;

/**
 * What NativeFile reads from a video's config block.
 */
public class Config {
    private int structVersion;

    public int getStructVersion() {
        return structVersion;
    }

    public void setStructVersion(int structVersion) {
        this.structVersion = structVersion;
    }
}
