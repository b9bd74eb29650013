/*
 * Collects what is known about one video through setters only: raw config bytes, the parsed
 * Config, where the video is, the index path, the key and the title. Nothing reads the fields back
 * except toString, and GetKeyFromUrlTest checks its results by matching that text.
 */
package com.brarovia.video.dto;

import com.brarovia.video.Config;

public class VideoConfig {
    private byte[] bytes;
    private Config config;
    private String location;
    private boolean url;
    private String index;
    private String videoKey;
    private String title;

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the byte count instead of the bytes, and 0 for an unset array or Config, so it
        // never throws on missing fields. Changing this format breaks the string GetKeyFromUrlTest
        // expects.
        return "VideoConfig{bytes=" + (bytes == null ? 0 : bytes.length)
                + ", structVersion=" + (config == null ? 0 : config.getStructVersion())
                + ", location=" + location + ", url=" + url + ", index=" + index
                + ", videoKey=" + videoKey + ", title=" + title + "}";
    }
}
