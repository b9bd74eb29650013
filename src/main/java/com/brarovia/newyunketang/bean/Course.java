/*
 * Holds one course as Gson reads it: a tab title and its lessons.
 */
package com.brarovia.newyunketang.bean;

import java.util.List;

public class Course {
    public String name;
    public List<Lesson> lessons;
}
