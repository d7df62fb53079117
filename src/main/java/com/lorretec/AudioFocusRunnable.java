/*
 * Applies one audio focus change to the player that AudioFocusHelper holds by weak reference, and
 * does nothing once that player is gone. A loss pauses a playing player and marks it for resuming.
 * A gain starts the player only when that mark or a pending request is set, then clears both.
 */
package com.lorretec;

import android.media.AudioManager;

import xyz.doikki.videoplayer.player.VideoView;

/** Applies one audio focus change to AudioFocusHelper's player on the main thread. */
public final class AudioFocusRunnable implements Runnable {
    public final AudioFocusHelper helper;
    public final int focusChange;
    public final int kind;

    public AudioFocusRunnable(AudioFocusHelper helper, int focusChange, int kind) {
        this.helper = helper;
        this.focusChange = focusChange;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VideoView videoView = helper.videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Resumes only what a refused request or a loss held back.
                if (helper.pendingRequest || helper.resumeOnFocus) {
                    videoView.start();
                    helper.pendingRequest = false;
                    helper.resumeOnFocus = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            // A transient loss is handled like a full loss: the player pauses.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (videoView.isPlaying()) {
                    // The mark is set only when the player was playing, so a gain never starts a
                    // player the user had paused.
                    helper.resumeOnFocus = true;
                    videoView.pause();
                }
                break;
            // Other changes, such as a loss that allows ducking, leave playback as it is.
            default:
                break;
        }
    }
}
