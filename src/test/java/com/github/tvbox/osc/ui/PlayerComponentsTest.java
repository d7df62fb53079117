package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import android.app.*;
import android.view.*;
import com.lorretec.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import xyz.doikki.videocontroller.*;
import xyz.doikki.videocontroller.component.*;
import xyz.doikki.videoplayer.controller.*;
import xyz.doikki.videoplayer.player.*;

/** The player components' buttons: ActionClickListener 8, 9 and its default case. */
@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final VideoView<?> videoView = new VideoView<>(activity);
    private final ControlWrapper wrapper = new ControlWrapper(videoView);

    @Test
    public void retryAndPlayAnywayStartThePlayer() {
        videoView.OooOOOo("http://127.0.0.1/v.m3u8", null, false);
        ErrorView error = new ErrorView(activity);
        error.attach(wrapper);
        error.findViewById(R.id.status_btn).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(videoView.isPlaying());

        videoView.release();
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
        activity.setRequestedOrientation(0);
        title.findViewById(R.id.back).performClick();
        assertEquals(0, activity.getRequestedOrientation());
        videoView.startFullScreen();
        title.findViewById(R.id.back).performClick();
        assertEquals(1, activity.getRequestedOrientation());
        assertFalse(videoView.isFullScreen());
    }
}
