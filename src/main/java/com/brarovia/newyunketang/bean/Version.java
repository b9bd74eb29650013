/*
 * Holds the latest released version; versionCode is compared with the installed one.
 */
package com.brarovia.newyunketang.bean;

public class Version {
    public int versionCode;
    public String versionName;
    public String content;
    public String url;
}
