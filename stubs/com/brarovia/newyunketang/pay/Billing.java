package com.brarovia.newyunketang.pay;

import android.app.Activity;

/**
 * Stand-in for the billing service, which can't be had: every payment answers unpaid.
 */
public class Billing {
    public static boolean pay(Activity activity, int lessonId, double price) {
        return false;
    }
}
