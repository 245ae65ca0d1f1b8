/*
 * Drives the activity under Robolectric with synthetic touch events and checks through the
 * SoundPool shadow which raw resources were played. startApp gives each test a fresh activity, so
 * playback counts start at zero per test. tap sends a down then an up and idles the main looper so
 * any click work queued by the view runs before the assertions. touch stamps each event with the
 * current uptime.
 */
package com.zalvavik.android.thebuttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class TheButtonsActivityTest {
    private TheButtonsActivity activity;

    @Before
    public void startApp() {
        // setup takes the activity through its lifecycle to a visible state before each test.
        activity = Robolectric.buildActivity(TheButtonsActivity.class).setup().get();
    }

    @Test
    public void tapOnEachButtonPlaysItsSound() {
        View yes = activity.findViewById(R.id.yesButton);
        View no = activity.findViewById(R.id.noButton);
        ShadowSoundPool sounds = shadowOf(activity.soundPool);

        assertTrue(tap(yes, yes.getWidth() / 2f, yes.getHeight() / 2f));
        // Playbacks are counted per raw resource, so the later check that yes is still 1 shows the
        // no tap played nothing of yes.
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.yes_sound).size());
        assertFalse(sounds.wasResourcePlayed(R.raw.no_sound));

        assertTrue(tap(no, no.getWidth() / 2f, no.getHeight() / 2f));
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.no_sound).size());
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.yes_sound).size());
    }

    @Test
    public void transparentCornerIsIgnoredAndTouchOutsideFallsBack() {
        View yes = activity.findViewById(R.id.yesButton);
        // Pixel (1, 1) is at the corner, and the test expects the button to refuse that touch and
        // not show as pressed.
        assertFalse(tap(yes, 1, 1));
        assertFalse(yes.isPressed());

        // A drag past the edge leaves the bitmap: the normal handling takes it and drops the press.
        float outside = yes.getWidth() + 50;
        assertTrue(touch(yes, MotionEvent.ACTION_DOWN, yes.getWidth() / 2f, yes.getHeight() / 2f));
        assertTrue(touch(yes, MotionEvent.ACTION_MOVE, outside, yes.getHeight() / 2f));
        assertFalse(yes.isPressed());
        assertTrue(touch(yes, MotionEvent.ACTION_UP, outside, yes.getHeight() / 2f));
        // Idling lets any queued click run; none should play because the release happened outside
        // the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.yes_sound));
    }

    /** Dispatches a press and a release at (x, y); true when the button consumed both. */
    private static boolean tap(View button, float x, float y) {
        // The non-short-circuit & sends the up event even when the down is refused, so the view is
        // never left holding a press.
        boolean consumed = touch(button, MotionEvent.ACTION_DOWN, x, y) & touch(button, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        return consumed;
    }

    private static boolean touch(View button, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0.
        return button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
