/*
 * Holds the school check answer; certified decides whether name is shown.
 */
package com.brarovia.newyunketang.bean;

public class School {
    public boolean certified;
    public String name;
}
