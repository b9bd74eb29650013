/*
 * Holds one message; toString gives its list row and marks unread ones, e.g. unread "Hi" at "t"
 * reads "● Hi  t".
 */
package com.brarovia.newyunketang.bean;

public class MessageBean {
    public int id;
    public String title;
    public String time;
    public String content;
    public boolean read;

    @Override
    public String toString() {
        return (read ? "" : "● ") + title + "  " + time;
    }
}
