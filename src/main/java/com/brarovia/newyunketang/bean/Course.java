package com.brarovia.newyunketang.bean;

import java.util.List;

/**
 * One tab of the home screen: a course and its lessons.
 */
public class Course {
    public String name;
    public List<Lesson> lessons;
}
