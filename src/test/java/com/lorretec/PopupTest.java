/*
 * Shows a popup window over a running activity and follows it through anchor measurement, a show
 * animation built from a translate config, a position update delayed until the animation ends,
 * dismissal by an outside tap, and a second show that must behave like the first. A listener on
 * the helper records each message as what times 10 plus arg1, so in the sequence below 21 marks a
 * show and 20 a dismissal. The second test checks that showing on a detached anchor waits until
 * the anchor is attached.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.github.tvbox.osc.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import razerdp.basepopup.BasePopupWindow;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    @Test
    public void popupShowsAnimatedByItsAnchorAndAnOutsideTapDismissesItTwiceAlike() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        View anchorView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // fromY of 1 with fromYPercent set starts the content one full height below its place,
        // over 300 ms.
        TranslateConfig config = new TranslateConfig();
        config.fromYPercent = true;
        config.fromY = 1;
        config.duration = 300;
        BasePopupWindow popup = new BasePopupWindow(activity) {
            @Override
            public Animation onCreateShowAnimation() {
                return config.createAnimation();
            }
        };
        View content = new TextView(activity);
        popup.setContentView(content);
        // The helper holds the state under test: anchor rect, animations, flags and the touch
        // handler.
        PopupAnchor helper = popup.helper;
        List<Integer> events = new ArrayList<>();
        // The listener is registered under the events list itself as its key.
        helper.listeners.put(events, msg -> events.add(msg.what * 10 + msg.arg1));
        popup.showPopupWindow(anchorView, false);

        int[] at = new int[2];
        anchorView.getLocationOnScreen(at);
        // anchorRect is the anchor's on-screen rectangle at show time.
        assertEquals(new Rect(at[0], at[1], at[0] + anchorView.getWidth(), at[1] + anchorView.getHeight()), helper.anchorRect);
        assertEquals(List.of(21), events);
        // the show animation is the config's translate, started on the content; the config resets
        Animation animation = content.getAnimation();
        assertSame(helper.showAnimation, animation);
        assertEquals(300, helper.animationDuration);
        // Creating the animation resets the config, so duration is back to the default and fromY
        // is 0, while the helper keeps the 300 ms.
        assertEquals(BaseAnimationConfig.defaultDuration, config.duration);
        assertEquals(0f, config.fromY, 0f);
        Transformation t = new Transformation();
        // With a height of 50, the translate at time 0 starts 1 × 50 = 50 px down.
        animation.initialize(100, 50, 100, 50);
        animation.setStartTime(0);
        animation.getTransformation(0, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertEquals(50f, m[Matrix.MTRANS_Y], 0f);
        // the update task runs once the animation's 300 ms are over, placing by the moved anchor
        anchorView.offsetTopAndBottom(7);
        // At 299 ms the rect is unchanged; at 300 ms the update reads the anchor again and picks
        // up the 7 px shift.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertEquals(at[1], helper.anchorRect.top);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(at[1] + 7, helper.anchorRect.top);
        assertEquals(0, helper.getCutoutGravity());
        assertEquals(48, helper.getAlignGravity());

        // a tap on the content itself is no outside tap; the outside tap dismisses and reaches the activity as a cancel
        List<Integer> actions = new ArrayList<>();
        activity.getWindow().getDecorView().setOnTouchListener((v, e) -> actions.add(e.getAction()));
        helper.flags |= 2;
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP halfway down the content counts as inside, so no event is recorded and
        // nothing reaches the activity. At y 2000, outside, the popup dismisses with 20 and the
        // decor view receives the event as ACTION_CANCEL.
        helper.touchHandler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, content.getHeight() / 2, 0));
        assertEquals(List.of(21), events);
        assertEquals(List.of(), actions);
        helper.touchHandler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 2000, 0));
        assertEquals(List.of(21, 20), events);
        assertEquals(List.of(MotionEvent.ACTION_CANCEL), actions);
        assertFalse(popup.isShowing());

        // shown again, it is told, animated and placed after the animation as the first time
        popup.showPopupWindow(anchorView, false);
        // Showing again repeats the show notice and reuses the same show animation object; after
        // 300 ms the anchor, moved back by 7 px, is read again.
        assertEquals(List.of(21, 20, 21), events);
        assertSame(helper.showAnimation, content.getAnimation());
        anchorView.offsetTopAndBottom(-7);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(at[1], helper.anchorRect.top);
        helper.touchHandler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 2000, 0));
        assertEquals(List.of(21, 20, 21, 20), events);
        assertFalse(popup.isShowing());
    }

    @Test
    public void showWaitsForTheAnchorToBeAttached() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        BasePopupWindow popup = new BasePopupWindow(activity);
        popup.setContentView(new TextView(activity));
        View anchorView = new View(activity);
        popup.showPopupWindow(anchorView, false);
        // A detached anchor only sets waitingForAnchor; attaching it clears the flag at once, and
        // the window itself appears when the main looper runs.
        assertTrue(popup.waitingForAnchor);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(anchorView);
        assertFalse(popup.waitingForAnchor);
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
    }
}
