/*
 * Requests and tracks audio focus on the music stream for a video view. The view is held only
 * weakly, and the AudioManager comes from the application context. requestFocus sets focusState to
 * AUDIOFOCUS_GAIN (1) when the request is granted. onAudioFocusChange stores each new focus value
 * and hands it to a runnable posted on the main looper.
 */
package com.lorretec;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.VideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final WeakReference<VideoView> videoViewRef;
    public final AudioManager audioManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean pendingRequest = false;
    public boolean resumeOnFocus = false;
    public int focusState = 0;


    public AudioFocusHelper(VideoView videoView) {
        this.videoViewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public final void requestFocus() {
        // While focus is already held, repeated calls return at once instead of asking the system
        // again.
        if (this.focusState == 1) {
            return;
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        // A refusal sets pendingRequest and leaves focusState unchanged.
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.pendingRequest = true;

        } else {
            this.focusState = 1;

        }
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // A repeated report of the same value is dropped, so the posted runnable only sees real
        // changes.
        if (this.focusState == i) {

            return;
        }
        this.mainHandler.post(new AudioFocusRunnable(this, i, 4));
        this.focusState = i;

    }
}
