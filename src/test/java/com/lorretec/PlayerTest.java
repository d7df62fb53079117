package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void audioFocusPausesOnLossAndResumesOnGain() {
        Context context = RuntimeEnvironment.getApplication();
        VideoView<?> videoView = new VideoView<>(context);
        videoView.OooOOOo("http://127.0.0.1/a.mp4", null, false);
        videoView.start();
        AudioFocusHelper helper = new AudioFocusHelper(videoView);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        helper.requestFocus();
        assertTrue(helper.pendingRequest);
        assertEquals(0, helper.focusState);
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        helper.requestFocus();
        assertEquals(1, helper.focusState);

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
