// Stand-in for the dkplayer fork's VideoView: a plain player view that keeps the address and
// headers (setUrl), creates its player (the type argument; mMediaPlayer) when playback
// starts, asks for audio focus then, and keeps the play, pause and full-screen state.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorretec.AudioFocusHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    /** The media player, made by {@link #start()}. */
    protected P mMediaPlayer;
    protected String url;
    protected HashMap<String, String> headers;
    protected boolean fullScreen;
    /** Asks for music focus when playback starts. */
    public AudioFocusHelper audioFocusHelper;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the address to play and its request headers. */
    public void setUrl(String url, HashMap<String, String> headers, boolean isVertical) {
        this.url = url;
        this.headers = headers;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    public String getPlayUrl() {
        return url;
    }

    public void start() {
        if (mMediaPlayer == null) {
            mMediaPlayer = newPlayer();
        }
        if (mMediaPlayer.dataSource == null) {
            mMediaPlayer.setDataSource(url, headers);
        }
        mMediaPlayer.start();
        if (audioFocusHelper == null) {
            audioFocusHelper = new AudioFocusHelper(this);
        }
        audioFocusHelper.requestFocus();
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /** Plays the same address again, from the start when resetPosition is set. */
    public void replay(boolean resetPosition) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            long position = mMediaPlayer.position;
            mMediaPlayer.setDataSource(url, headers);
            if (!resetPosition) {
                mMediaPlayer.seekTo(position);
            }
        }
        start();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        fullScreen = true;
    }

    public void stopFullScreen() {
        fullScreen = false;
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /** The player of this view's type argument, or a plain one. */
    @SuppressWarnings("unchecked")
    private P newPlayer() {
        // Picks the player by the type argument; dkplayer's VideoView gets it from its
        // PlayerFactory.
        Type type = getClass().getGenericSuperclass();
        try {
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (P) ((Class<?>) arg).getConstructor(Context.class).newInstance(getContext());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return (P) new AbstractPlayer() {
        };
    }
}
