// Stand-in for dkplayer's AbstractPlayer (the player a VideoView holds): keeps the address and
// headers it is given and its playing state; it decodes and renders nothing.
package xyz.doikki.videoplayer.player;

import java.util.Map;

/**
 * Methods have bodies here; dkplayer's declares them abstract.
 */
public abstract class AbstractPlayer {
    protected String dataSource;
    protected Map<String, String> headers;
    protected boolean playing;
    protected long position;

    public void setDataSource(String path, Map<String, String> headers) {
        this.dataSource = path;
        this.headers = headers;
        this.position = 0;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(long time) {
        position = time;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        dataSource = null;
    }
}
