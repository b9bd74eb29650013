/*
 * Holds one lesson as Gson reads it from the server's JSON; the lesson screen uses price and
 * bought to decide whether it plays.
 */
package com.brarovia.newyunketang.bean;

import java.util.List;

public class Lesson {
    public int id;
    public String title;
    public String intro;
    public double price;
    public boolean bought;
    public boolean collected;
    public int waterType;
    public String waterText;
    /**
     * One video URL per route.
     */
    public List<String> urls;
    /**
     * Filled for a lesson fetched by id: its course's name and lessons, and the next lesson's id
     * (0 after the last).
     */
    public String course;
    public List<Lesson> lessons;
    public int next;

    /**
     * ArrayAdapter rows show this, so lesson lists display titles.
     */
    @Override
    public String toString() {
        return title;
    }
}
