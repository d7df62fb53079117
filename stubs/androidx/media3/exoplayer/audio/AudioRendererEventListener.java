// Stand-in for media3's AudioRendererEventListener: only the skip-silence event, whose dispatcher
// posts the call to the listener's thread (TaskRunnable kind 0 runs it there).
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import com.lorretec.TaskRunnable;

public interface AudioRendererEventListener {
    /**
     * Abstract here, so a lambda fits. In media3 this method has a default body.
     */
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void skipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            if (handler != null) {
                handler.post(new TaskRunnable(0, this, skipSilenceEnabled));
            }
        }

        /** The posted call: tells the listener. */
        public static void notifySkipSilenceEnabledChanged(EventDispatcher dispatcher, boolean skipSilenceEnabled) {
            dispatcher.listener.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }
    }
}
