package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorretec.AnchorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;

/** The player components' buttons (ActionClickListener 8, 9 and its default case). */
@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final VideoView<?> videoView = new VideoView<>(activity);
    private final ControlWrapper wrapper = new ControlWrapper(videoView);

    @Test
    public void retryHidesTheErrorAndReplays() {
        videoView.OooOOOo("http://127.0.0.1/v.m3u8", null, false);
        ErrorView error = new ErrorView(activity);
        error.attach(wrapper);
        error.findViewById(R.id.status_btn).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void playAnywayAllowsTheMobileNetworkAndStarts() {
        videoView.OooOOOo("http://127.0.0.1/v.m3u8", null, false);
        PrepareView prepare = new PrepareView(activity);
        prepare.attach(wrapper);
        prepare.findViewById(R.id.status_btn).performClick();
        assertEquals(View.GONE, prepare.OooO.getVisibility());
        assertTrue(AnchorInfo.instance.enabled);
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void backLeavesFullScreenOnlyWhenInIt() {
        TitleView title = new TitleView(activity);
        title.attach(wrapper);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        title.findViewById(R.id.back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        videoView.startFullScreen();
        title.findViewById(R.id.back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(videoView.isFullScreen());
    }
}
