// Stand-in for the dkplayer fork's PrepareView: the layer shown before playing, with the
// mobile-network warning (mNetWarning) whose start button plays anyway (ActionClickListener 9).
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorretec.ActionClickListener;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public class PrepareView extends FrameLayout {
    public ControlWrapper mControlWrapper;
    public final View mNetWarning;

    public PrepareView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        mNetWarning = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new ActionClickListener(this, 9));
    }

    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }
}
