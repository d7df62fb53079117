package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.AppHost;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.BottomDialog;
import com.lorretec.PasswordDialog;
import com.lorretec.Validate;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    private final MockWebServer server = new MockWebServer();
    private LivePlayActivity activity;

    @Before
    public void start() throws Exception {
        server.enqueue(new MockResponse().setBody("央视,#genre#\nCCTV1,http://127.0.0.1/1.m3u8\n加密_1234,#genre#\n秘密,http://127.0.0.1/2.m3u8\n"));
        ActivityUtils.putString("live_url", server.url("/live.txt").toString());
        activity = (LivePlayActivity) AppHost.start("LivePlayActivity");
        AppHost.waitFor(() -> activity.channelGroups.size() == 2);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void pick(int group, int channel) {
        ShadowLooper.idleMainLooper();
        ((RecyclerView) activity.findViewById(R.id.mGroupGridView)).findViewHolderForAdapterPosition(group).itemView.performClick();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) activity.findViewById(R.id.mChannelGridView)).findViewHolderForAdapterPosition(channel).itemView.performClick();
    }

    private int icon() {
        return shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void buttonPausesAndResumesThePlayerAndTheCountdown() {
        pick(0, 0);
        assertTrue(activity.videoView.isPlaying());
        assertEquals("http://127.0.0.1/1.m3u8", activity.videoView.getPlayUrl());
        View controls = activity.findViewById(R.id.controls);
        activity.playPauseButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.dkplayer_ic_action_play_arrow, icon());
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controls.getVisibility());
        activity.playPauseButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(R.drawable.dkplayer_ic_action_pause, icon());
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, controls.getVisibility());
    }

    private PasswordDialog enter(String password) {
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        dialog.inputView.setText(password);
        dialog.findViewById(R.id.inputSubmit).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void lockedGroupAsksForItsPassword() {
        pick(1, 0);
        assertFalse(activity.videoView.isPlaying());
        assertTrue(enter("  ").isShowing());
        assertFalse(enter("0000").isShowing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.videoView.isPlaying());

        pick(1, 0);
        assertFalse(enter("1234").isShowing());
        assertEquals("http://127.0.0.1/2.m3u8", activity.videoView.getPlayUrl());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.menuLayout.getVisibility());

        activity.unlockedGroups.clear();
        activity.videoView.release();
        activity.menuLayout.setVisibility(View.VISIBLE);
        pick(1, 0);
        String[] keys = activity.getPasswordKeys();
        enter(Validate.buildPassword(keys[0], keys[1]));
        assertTrue(activity.videoView.isPlaying());
    }

    @Test
    public void homeModeFlipsAndTheSheetCloses() {
        activity.findViewById(R.id.btnSetting).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomDialog);
        TextView mode = sheet.findViewById(R.id.homeMode);
        assertEquals("点播", mode.getText().toString());
        mode.performClick();
        assertEquals("直播", mode.getText().toString());
        assertEquals(1, ActivityUtils.fastKV.getInt("home_activity", -1));
        mode.performClick();
        assertEquals("点播", mode.getText().toString());
        assertEquals(0, ActivityUtils.fastKV.getInt("home_activity", -1));
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }
}
