/*
 * Waits for the courses and the subtitle, then prints the title and subtitle on one line, followed
 * by one "course | lesson" line per lesson on standard out.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.widget.ListView;

import com.brarovia.newyunketang.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start here: the stub server, then the launcher MainActivity under Robolectric, whose
 * screen it prints. The README's start command runs it; the test run doesn't.
 */
public class Start extends ServerTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        await(() -> activity.viewPager.getAdapter() != null && activity.getSupportActionBar().getSubtitle() != null);
        System.out.println(activity.getTitle() + " | " + activity.getSupportActionBar().getSubtitle());
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            // The i-th child of the pager is taken as the i-th tab's lesson list.
            ListView lessons = (ListView) activity.viewPager.getChildAt(i);
            for (int j = 0; j < lessons.getCount(); j++) {
                System.out.println(activity.tabLayout.getTabAt(i).getText() + " | " + lessons.getItemAtPosition(j));
            }
        }
    }
}
