package com.brarovia.newyunketang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarovia.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Runs the main looper until the condition holds: the server's answers come on other threads.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times, each time sleeping 10 ms of real time and advancing the looper
        // clock 10 ms, so a condition gets about three seconds. If it still fails, the final
        // assert fails the test with no message.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * ButterKnife lets the next click through only once the main looper has run.
     */
    protected static void click(View view) {
        view.performClick();
        // idle runs only the tasks already due, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
