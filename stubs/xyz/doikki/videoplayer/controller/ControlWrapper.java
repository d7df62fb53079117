// Stand-in for the dkplayer fork's ControlWrapper: what the control components call on the
// VideoView they are attached to (OooO00o = replay, OooO0o = isFullScreen, OooO0O0 =
// stopFullScreen).
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videoplayer.player.VideoView;

public class ControlWrapper {
    public final VideoView<?> videoView;

    public ControlWrapper(VideoView<?> videoView) {
        this.videoView = videoView;
    }

    public void OooO00o(boolean resetPosition) {
        videoView.replay(resetPosition);
    }

    public void start() {
        videoView.start();
    }

    public boolean OooO0o() {
        return videoView.isFullScreen();
    }

    public void OooO0O0() {
        videoView.stopFullScreen();
    }
}
