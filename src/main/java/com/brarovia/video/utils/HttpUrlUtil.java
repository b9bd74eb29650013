/*
 * Static helpers that take a URL's last path segment, query removed, as its file name and use it
 * to encode, decode or classify the URL.
 */
package com.brarovia.video.utils;

import android.text.TextUtils;

import com.brarovia.newyunketang.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class HttpUrlUtil {
    /**
     * For a URL ending in /v/Intro.Part.mp4?x=1 this gives Intro.Part.mp4 and then Intro.Part.
     */
    public static String getRealFileName(String url) {
        return getFileNameNoEx(getRealFileNameWithEX(url));
    }

    public static String getRealFileNameWithEX(String url) {
        url = formatUrl(url);
        String[] split = url.split("/");
        String name = split[split.length - 1];
        LogUtils.d("视频的文件名=" + name);
        return name;
    }

    /**
     * Keeps everything before the first '?'; a URL with no '?' comes back whole.
     */
    public static String formatUrl(String url) {
        String[] split = url.split("\\?");
        return split[0];
    }


    /**
     * A malformed escape such as %zz makes URLDecoder throw IllegalArgumentException, and the
     * result is then "".
     */
    public static String decodeUrl(String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            url = "";
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            url = "";
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Encodes the name without its extension, so a URL ending in /v/My File.mp4 becomes
     * /v/My%20File.mp4; every occurrence of the name is replaced.
     */
    public static String getEncodedFileNameUrl(String url) {
        try {
            String name = getRealFileName(url);
            return url.replace(name, URLEncoder.encode(name, "utf-8")).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取解码后并且去掉params部分的url
     */
    public static String getSimpleUrl(String url) {
        return decodeUrl(formatUrl(url));
    }

    public static boolean isM3U8AndMP4(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (formatUrl(url).toLowerCase().endsWith(".m3u8")
                || formatUrl(url).toLowerCase().endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    public static boolean isMP4(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (formatUrl(url).toLowerCase().endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // A name with no dot comes back unchanged; a.b.c gives a.b.
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
}
