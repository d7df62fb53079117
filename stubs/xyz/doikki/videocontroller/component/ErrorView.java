// Stand-in for the dkplayer fork's ErrorView: the "play failed" layer; its retry button hides it
// and replays (ActionClickListener 8).
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorretec.ActionClickListener;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public class ErrorView extends FrameLayout {
    public ControlWrapper mControlWrapper;

    public ErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(new ActionClickListener(this, 8));
    }

    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }
}
