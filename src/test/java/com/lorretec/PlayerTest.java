/*
 * Tests the video view's URL handling and audio focus. An m3u8 address is rewritten to the local
 * proxy on the stored server port, with the address and the headers URL-safe Base64 encoded, while
 * getPlayUrl gives back the address without its query. Other addresses pass through unchanged. The
 * focus test uses Robolectric's audio manager shadow to refuse and then grant focus.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import android.util.Base64;

import com.github.tvbox.osc.player.MyVideoView;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void m3u8GoesThroughTheLocalProxyAndPlayUrlGivesItBack() throws Exception {
        MyVideoView view = new MyVideoView(RuntimeEnvironment.getApplication());
        assertEquals("", view.getPlayUrl());
        // The proxy URL takes its port from this stored setting.
        ActivityUtils.putInt("server_port", 9979);
        String address = "http://v.example/a/index.m3u8?t=1";
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // The header is form-encoded before Base64: a space becomes +, and each pair ends in &.
        headers.put("Referer", "a b");
        view.setUrl(address, headers, false);
        // The rewritten URL sits in a private field of the base view, so it is read by reflection.
        java.lang.reflect.Field url = VideoView.class.getDeclaredField("url");
        url.setAccessible(true);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP;
        assertEquals("http://127.0.0.1:9979/.proxy_m3u8?&url=" + Base64.encodeToString(address.getBytes(), flags)
                + "&headers=" + Base64.encodeToString("Referer=a+b&".getBytes(), flags), url.get(view));
        assertEquals("http://v.example/a/index.m3u8", view.getPlayUrl());
        view.start();
        assertTrue(view.getMediaPlayer().isPlaying());

        view.setUrl("http://v.example/a.mp4", headers, false);
        assertEquals("http://v.example/a.mp4", url.get(view));
    }

    @Test
    public void audioFocusPausesOnLossAndResumesOnGain() {
        Context context = RuntimeEnvironment.getApplication();
        VideoView<?> videoView = new VideoView<>(context);
        videoView.setUrl("http://127.0.0.1/a.mp4", null, false);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With the first request refused, start leaves a pending request and focus state 0; a
        // granted retry then sets state 1.
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        videoView.start();
        AudioFocusHelper helper = videoView.audioFocusHelper;
        assertTrue(helper.pendingRequest);
        assertEquals(0, helper.focusState);
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        helper.requestFocus();
        assertEquals(1, helper.focusState);

        // Losing focus does not pause at once: the pause runs only when the main looper is idled.
        // Regaining focus resumes play in the same way and clears resumeOnFocus.
        helper.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(videoView.isPlaying());
        ShadowLooper.idleMainLooper();
        assertFalse(videoView.isPlaying());
        helper.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        ShadowLooper.idleMainLooper();
        assertTrue(videoView.isPlaying());
        assertFalse(helper.resumeOnFocus);
    }
}
