// Stand-in for the dkplayer fork's TitleView: the full-screen title bar whose back button leaves
// full screen (ActionClickListener's default case).
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorretec.ActionClickListener;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * Unlike dkplayer's, implements no IControlComponent callbacks.
 */
public class TitleView extends FrameLayout {
    public ControlWrapper mControlWrapper;

    public TitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_title_view, this, true);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 10));
    }

    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }
}
