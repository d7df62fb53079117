/*
 * Runs LivePlayActivity against a channel list served by a local mock server with two groups, the
 * second locked. @Before waits until both groups are parsed. Tests then click group and channel
 * rows, the play button, the settings sheet or player components, and advance the main looper's
 * clock to check that controls and menus hide on a timer.
 */
package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import android.app.*;
import android.view.*;
import android.widget.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.ui.activity.*;
import com.lorretec.*;
import java.util.concurrent.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import xyz.doikki.videocontroller.component.*;
import xyz.doikki.videoplayer.controller.*;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    private LivePlayActivity activity;

    @Before
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        // Lines ending in #genre# open a group, and the others are name,url channels; the second
        // group's name carries 1234, the password accepted later.
        server.enqueue(new MockResponse().setBody("央视,#genre#\nCCTV1,http://127.0.0.1/1.m3u8\n加密_1234,#genre#\n秘密,http://127.0.0.1/2.m3u8\n"));
        ActivityUtils.putString("live_url", server.url("/live.txt").toString());
        activity = (LivePlayActivity) AppHost.start("LivePlayActivity");
        AppHost.waitFor(() -> activity.channelGroups.size() == 2);
        server.shutdown();
    }

    /**
     * Clicks a group row, then its first channel; for the locked group this leads to the password
     * dialog that enter reads.
     */
    private void pick(int group) {
        Ui.row(activity.findViewById(R.id.mGroupGridView), group).performClick();
        Ui.row(activity.findViewById(R.id.mChannelGridView), 0).performClick();
    }

    private int icon() {
        return Shadows.shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void buttonPausesAndResumesThePlayerAndTheCountdown() {
        pick(0);
        assertEquals("http://127.0.0.1/1.m3u8", activity.videoView.getPlayUrl());
        View controls = activity.findViewById(R.id.controls);
        activity.playPauseButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.dkplayer_ic_action_play_arrow, icon());
        // While paused, 11 seconds pass and the controls stay visible; after resuming, the same
        // wait hides them, so the countdown runs only during playback.
        idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controls.getVisibility());
        activity.playPauseButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(R.drawable.dkplayer_ic_action_pause, icon());
        idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.GONE, controls.getVisibility());
    }

    /**
     * Returns whether the dialog still shows after submit, so true means the input was refused
     * without closing.
     */
    private boolean enter(String password) {
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        dialog.inputView.setText(password);
        dialog.findViewById(R.id.inputSubmit).performClick();
        idleMainLooper();
        return dialog.isShowing();
    }

    @Test
    public void lockedGroupAsksForItsPassword() {
        pick(1);
        // Blank input keeps the dialog open; a wrong password closes it with the error toast, and
        // nothing plays.
        assertTrue(enter("  "));
        assertFalse(enter("0000"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.videoView.isPlaying());

        pick(1);
        assertFalse(enter("1234"));
        assertEquals("http://127.0.0.1/2.m3u8", activity.videoView.getPlayUrl());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.menuLayout.getVisibility());

        // Clearing the unlocked set and releasing the player makes the third pick ask again; the
        // keys from getPasswordKeys fed to Validate.buildPassword give a second password the
        // dialog accepts.
        activity.unlockedGroups.clear();
        activity.videoView.release();
        activity.menuLayout.setVisibility(View.VISIBLE);
        pick(1);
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
        for (String label : new String[] {"直播", "点播"}) {
            mode.performClick();
            assertEquals(label, mode.getText().toString());
            // Each click flips the label and stores home_activity as 1 for the live label and 0
            // for the other.
            assertEquals(label.equals("直播") ? 1 : 0, ActivityUtils.fastKV.getInt("home_activity", -1));
        }
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void playerComponentsButtons() {
        VideoView<?> videoView = activity.videoView;
        // Player components are attached by hand to a wrapper around the activity's VideoView, so
        // their buttons are tested outside the activity's own controller.
        ControlWrapper wrapper = new ControlWrapper(videoView);
        videoView.setUrl("http://127.0.0.1/v.m3u8", null, false);
        ErrorView error = new ErrorView(activity);
        error.attach(wrapper);
        error.findViewById(R.id.status_btn).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(videoView.isPlaying());
        videoView.release();
        PrepareView prepare = new PrepareView(activity);
        prepare.attach(wrapper);
        prepare.mNetWarning.setVisibility(View.VISIBLE);
        prepare.findViewById(R.id.status_btn).performClick();
        assertEquals(View.GONE, prepare.mNetWarning.getVisibility());
        // Retrying from the prepare view hides its network warning, enables AnchorInfo and starts
        // playback.
        assertTrue(AnchorInfo.instance.enabled);
        assertTrue(videoView.isPlaying());

        TitleView title = new TitleView(activity);
        title.attach(wrapper);
        // Orientation 0 is landscape and 1 portrait in ActivityInfo constants. Back outside
        // fullscreen leaves the orientation unchanged, while back in fullscreen exits it and sets
        // portrait.
        activity.setRequestedOrientation(0);
        title.findViewById(R.id.back).performClick();
        assertEquals(0, activity.getRequestedOrientation());
        videoView.startFullScreen();
        title.findViewById(R.id.back).performClick();
        assertEquals(1, activity.getRequestedOrientation());
        assertFalse(videoView.isFullScreen());
    }
}
