// Stand-in for the dkplayer fork's VideoView: a plain player view that keeps the address and
// headers (OooOOOo = setUrl), creates its player (the type argument; OooO0o0) when playback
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
    protected P OooO0o0;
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
    public void OooOOOo(String url, HashMap<String, String> headers, boolean isVertical) {
        this.url = url;
        this.headers = headers;
        if (OooO0o0 != null) {
            OooO0o0.release();
        }
    }

    public String getPlayUrl() {
        return url;
    }

    public void start() {
        if (OooO0o0 == null) {
            OooO0o0 = newPlayer();
        }
        if (OooO0o0.dataSource == null) {
            OooO0o0.setDataSource(url, headers);
        }
        OooO0o0.start();
        if (audioFocusHelper == null) {
            audioFocusHelper = new AudioFocusHelper(this);
        }
        audioFocusHelper.requestFocus();
    }

    public void pause() {
        if (OooO0o0 != null) {
            OooO0o0.pause();
        }
    }

    public boolean isPlaying() {
        return OooO0o0 != null && OooO0o0.isPlaying();
    }

    /** Plays the same address again, from the start when resetPosition is set. */
    public void replay(boolean resetPosition) {
        if (OooO0o0 != null) {
            OooO0o0.release();
            long position = OooO0o0.position;
            OooO0o0.setDataSource(url, headers);
            if (!resetPosition) {
                OooO0o0.seekTo(position);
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
        if (OooO0o0 != null) {
            OooO0o0.release();
            OooO0o0 = null;
        }
    }

    /** The player of this view's type argument, or a plain one. */
    @SuppressWarnings("unchecked")
    private P newPlayer() {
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
