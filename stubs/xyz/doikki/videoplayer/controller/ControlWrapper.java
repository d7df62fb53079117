// Stand-in for the dkplayer fork's ControlWrapper: what the control components call on the
// VideoView they are attached to.
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Unlike dkplayer's, wraps no controller.
 */
public class ControlWrapper {
    public final VideoView<?> videoView;

    public ControlWrapper(VideoView<?> videoView) {
        this.videoView = videoView;
    }

    public void replay(boolean resetPosition) {
        videoView.replay(resetPosition);
    }

    public void start() {
        videoView.start();
    }

    public boolean isFullScreen() {
        return videoView.isFullScreen();
    }

    public void stopFullScreen() {
        videoView.stopFullScreen();
    }
}
