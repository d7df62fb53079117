/*
 * Plays live channels from a text list. onCreate fetches the list at the "live_url" setting, and
 * parseLiveList fills channelGroups. The group and channel lists show names only, so clicks are
 * mapped back to channelGroups by position. selectChannel sends a locked group not yet in
 * unlockedGroups through a PasswordDialog; otherwise playChannel restarts the VideoView on the
 * channel's address and starts the countdown that hides the controls. The menu hides five seconds
 * after a channel plays.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.lorretec.ActivityUtils;
import com.lorretec.BottomDialog;
import com.lorretec.ClickHandler;
import com.lorretec.GroupUnlockAction;
import com.lorretec.HttpResult;
import com.lorretec.MultiTypeAdapter;
import com.lorretec.OkGoRequest;
import com.lorretec.PasswordDialog;
import com.lorretec.ResponseCallback;
import com.lorretec.ToastHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Live TV: the channel groups of the live list at the "live_url" setting ("group[_password],#genre#"
 * lines, then "name,address" lines), a channel menu, and the play/pause button whose countdown
 * hides the controls.
 */
public class LivePlayActivity extends BaseActivity {
    public VideoView videoView;
    public View playPauseButton;
    public View menuLayout;
    /**
     * Positions here match the group adapter's rows, since both are filled from the same parse in
     * order.
     */
    public final List<LiveChannelGroup> channelGroups = new ArrayList<>();
    /**
     * Indexes into channelGroups of groups unlocked during this screen's life; kept only in
     * memory.
     */
    public final HashSet<Integer> unlockedGroups = new HashSet<>();
    public String enteredPassword;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted after a channel plays and removed at the next selection, so each quick selection
     * restarts the five-second wait.
     */
    public final Runnable hideMenuRunnable = () -> menuLayout.setVisibility(View.GONE);
    public CountDownTimer countDownTimer;
    private View controls;
    private TextView channelName;
    private final MultiTypeAdapter groupAdapter = new MultiTypeAdapter(7);
    private final MultiTypeAdapter channelAdapter = new MultiTypeAdapter(7);
    private int selectedGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        videoView = findViewById(R.id.mVideoView);
        menuLayout = findViewById(R.id.menuLayout);
        controls = findViewById(R.id.controls);
        channelName = findViewById(R.id.tvChannelName);
        playPauseButton = findViewById(R.id.iv_play_pause);
        playPauseButton.setOnClickListener(new ClickHandler(this, 2));
        findViewById(R.id.btnSetting).setOnClickListener(v -> new BottomDialog(this).show());
        videoView.setOnClickListener(v -> {
            // A tap toggles the menu and always shows the controls, but starts the hiding
            // countdown only while playing, so paused controls stay visible.
            menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            controls.setVisibility(View.VISIBLE);
            if (videoView.isPlaying()) countDownTimer.start();
        });
        // Ten seconds, ticking each second; onTick does nothing, and only onFinish hides the
        // controls.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                controls.setVisibility(View.GONE);
            }
        };
        groupAdapter.onItemClickListener = (a, view, position) -> showChannels(position);
        channelAdapter.onItemClickListener = (a, view, position) -> selectChannel(selectedGroup, position);
        bindList(R.id.mGroupGridView, groupAdapter);
        bindList(R.id.mChannelGridView, channelAdapter);
        String liveUrl = ActivityUtils.getString("live_url", "");
        // With no address, nothing is fetched and both lists stay empty.
        if (liveUrl.isEmpty()) {
            ToastHelper.show("没有配置直播地址");
            return;
        }
        new OkGoRequest(liveUrl).tag("live").execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                parseLiveList((String) result.body);
                List<Object> names = new ArrayList<>();
                for (LiveChannelGroup group : channelGroups) names.add(group.groupName);
                groupAdapter.setNewData(names);
                // The first group's channels show at once; with no groups the channel list stays
                // empty.
                if (!channelGroups.isEmpty()) showChannels(0);
            }

            @Override
            public void onError(HttpResult result) {
                ToastHelper.show("直播列表加载失败");
            }
        });
    }

    private void bindList(int id, MultiTypeAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void parseLiveList(String text) {
        channelGroups.clear();
        // Split on "\n" only; the trim below removes a trailing "\r" from CRLF lines.
        for (String line : text.split("\n")) {
            // The limit of 2 keeps later commas in the address: "a,b,c" gives name "a" and address
            // "b,c".
            String[] parts = line.trim().split(",", 2);
            // Blank lines and lines without a comma are skipped.
            if (parts.length < 2) continue;
            if (parts[1].trim().equals("#genre#")) {
                LiveChannelGroup group = new LiveChannelGroup();
                // The last underscore splits name from password: "Sports_1234" gives group
                // "Sports" with password "1234", and "A_B_C" gives "A_B" with "C". With no
                // underscore, or a trailing one, the password is empty and the group is unlocked.
                int mark = parts[0].lastIndexOf('_');
                group.groupName = mark < 0 ? parts[0].trim() : parts[0].substring(0, mark).trim();
                if (mark >= 0) group.groupPassword = parts[0].substring(mark + 1).trim();
                channelGroups.add(group);
            } else if (!channelGroups.isEmpty()) {
                channelGroups.get(channelGroups.size() - 1).channels.add(new LiveChannelGroup.Channel(parts[0].trim(), parts[1].trim()));
            }
        }
    }

    private void showChannels(int groupIndex) {
        // Remembered so the channel click listener knows which group its positions belong to.
        selectedGroup = groupIndex;
        List<Object> names = new ArrayList<>();
        for (LiveChannelGroup.Channel channel : channelGroups.get(groupIndex).channels) names.add(channel.name);
        channelAdapter.setNewData(names);
    }

    /** A channel of the menu: a locked group asks for its password first. */
    public void selectChannel(int groupIndex, int channelIndex) {
        // Cancels a pending hide first, so the menu stays open while a password is asked; this
        // path reschedules it only after playChannel runs.
        handler.removeCallbacks(hideMenuRunnable);
        if (channelGroups.get(groupIndex).isLocked() && !unlockedGroups.contains(groupIndex)) {
            new PasswordDialog(this, new GroupUnlockAction(this, groupIndex, channelIndex)).show();
            return;
        }
        playChannel(groupIndex, channelIndex);
        handler.postDelayed(hideMenuRunnable, 5000L);
    }

    public void playChannel(int groupIndex, int channelIndex) {
        LiveChannelGroup.Channel channel = channelGroups.get(groupIndex).channels.get(channelIndex);
        channelName.setText(channel.name);
        // Releases the previous stream before the new address is set.
        videoView.release();
        videoView.setUrl(channel.url, null, false);
        videoView.start();
        controls.setVisibility(View.VISIBLE);
        // Shows the pause icon, since playback has just started.
        playPauseButton.setBackground(getDrawable(R.drawable.dkplayer_ic_action_pause));
        countDownTimer.start();
    }

    /** The two keys Validate.buildPassword makes the master password of locked groups from. */
    public String[] getPasswordKeys() {
        // The live list address and the device's ANDROID_ID, in that order.
        return new String[] {ActivityUtils.getString("live_url", ""), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending menu hide and stops the timer so neither touches views after the
        // screen is gone, then frees the player.
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        videoView.release();
    }
}
