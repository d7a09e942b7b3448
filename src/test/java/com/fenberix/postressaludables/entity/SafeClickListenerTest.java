/*
 * Checks the tap throttle from `setSafeOnClickListener` on Robolectric's paused main-looper clock.
 * A tap 800 ms after an accepted one is dropped, and a tap 1000 ms after it is accepted.
 */
package com.fenberix.postressaludables.entity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SafeClickListenerTest {

    @Test
    public void ignoraLosToquesDentroDelIntervaloDelUltimoAceptado() {
        AtomicInteger clicks = new AtomicInteger();
        View vista = new View(RuntimeEnvironment.getApplication());
        SafeClickListenerKt.setSafeOnClickListener(vista, v -> {
            clicks.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        // Moves the clock 5000 ms ahead, so the first tap is not rejected as being too close to
        // the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        vista.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // This tap comes 800 ms after the accepted one, so the throttle drops it and the count
        // stays at 1.
        vista.performClick();
        assertEquals(1, clicks.get());

        // Another 200 ms brings the total to 1000 ms since the last accepted tap, so this tap
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        vista.performClick();
        assertEquals(2, clicks.get());
    }
}
