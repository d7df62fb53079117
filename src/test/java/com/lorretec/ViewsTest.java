/*
 * Robolectric tests for small view and lifecycle helpers, with the main looper advanced step by
 * step through ShadowLooper so that posted work runs only when a test idles it. The first test
 * sends an audio skip-silence event through the dispatcher and checks that it reaches its
 * listener. It then stops a WebView container twice: one flag value blanks the page and keeps the
 * WebView, the other drops it. The other tests check the round progress view's size and rectangles
 * in dp-derived pixels, and check that the activity trackers follow a PushActivity through resume
 * and pause.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.github.tvbox.osc.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.github.tvbox.osc.ui.activity.PushActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Test
    public void taskRunnableDispatchesAudioEventAndReleasesWebView() throws Exception {
        List<Boolean> heard = new ArrayList<>();
        // The dispatcher only posts the call to the handler's looper, so the list stays empty
        // until the main looper is idled below.
        new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), heard::add)
                .skipSilenceEnabledChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), heard);

        Activity activity = AppHost.start("PushActivity");
        WebViewContainer container = new WebViewContainer(new WebView(activity));
        WebView webView = container.webView;
        // With false the container must keep its WebView but have loaded about:blank once the
        // posted work has run.
        container.stop(false);
        ShadowLooper.idleMainLooper();
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertSame(webView, container.webView);
        // With true the same call must also give up the WebView and leave the field null.
        container.stop(true);
        ShadowLooper.idleMainLooper();
        assertNull(container.webView);
    }

    @Test
    public void roundProgressViewMeasuresAndInsetsItsOutline() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        RoundProgressView view = new RoundProgressView(activity);
        // Width is forced to exactly 10 px and height is left unspecified, yet the asserts expect
        // 100 by 20 dp, so the view sizes itself whatever the spec says.
        view.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), 0);
        int w = LogUtils.dp2px(activity, 100), h = LogUtils.dp2px(activity, 20), s = LogUtils.dp2px(activity, 2);
        assertEquals(w, view.getMeasuredWidth());
        assertEquals(h, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        // If dp2px maps 1 dp to 1 px, the background is inset by 2 on every side: (2, 2, 98, 18)
        // for a 100 by 20 view.
        assertEquals(new RectF(s, s, w - s, h - s), view.backgroundRect);
        int p = LogUtils.dp2px(activity, 5);
        view.onDraw(new Canvas());
        // The progress rectangle is inset by 5 dp instead. At full progress it spans the inset
        // width, for example (5, 5, 95, 15).
        assertEquals(new RectF(p, p, w - p, h - p), view.progressRect);
        view.reset();
        view.onDraw(new Canvas());
        // After reset, the right edge equals the left inset, so the bar has zero width, for
        // example (5, 5, 5, 15).
        assertEquals(new RectF(p, p, p, h - p), view.progressRect);
    }

    @Test
    public void trackersFollowTheActivities() {
        // setup runs create, start and resume, after which both trackers must point at this
        // activity.
        ActivityController<PushActivity> controller = Robolectric.buildActivity(PushActivity.class).setup();
        assertSame(controller.get(), ActivityTracker.getInstance().target);
        assertSame(controller.get(), CommonUtils.activityWatcher.current);
        // Only the tracker is expected to clear on pause; the watcher's current value is not
        // checked afterward.
        controller.pause();
        assertNull(ActivityTracker.getInstance().target);
    }
}
