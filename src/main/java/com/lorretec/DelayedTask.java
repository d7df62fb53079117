package com.lorretec;

import android.app.Activity;
import android.content.Intent;

import com.github.tvbox.osc.bean.Movie;

import java.util.Iterator;

/** A task posted to run later; kind says what it does to its target. */
public final class DelayedTask implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // Auto change: opens the first match the source search kept, then ends the search.
                SourceSearchManager manager = (SourceSearchManager) target;
                // Only the first kept match opens; the map's iteration order decides which one it
                // is.
                Iterator<Movie.Video> matches = manager.getVideoMap().values().iterator();
                Activity activity = ActivityUtils.getTopActivity();
                // With no match or no top activity nothing opens, but the search is still
                // released.
                if (matches.hasNext() && activity != null) {
                    Movie.Video video = matches.next();
                    Intent intent = new Intent().setClassName(activity, "com.github.tvbox.osc.ui.activity.DetailActivity");
                    intent.putExtra("id", video.id);
                    intent.putExtra("sourceKey", video.sourceKey);
                    intent.putExtra("name", video.name);
                    activity.startActivity(intent);
                }
                manager.release();
                break;
            }
            case 23: {
                // The show animation is over: end its block on showing (FLAG_BLOCK_LOCATE_BECAUSE_OF_
                // LAYOUT_CHANGE) and place the popup again by its anchor.
                PopupAnchor anchor = (PopupAnchor) target;
                // Clears only bit 23, i.e. 8388608, leaving every other flag as it was.
                anchor.flags &= ~(1 << 23);
                anchor.updatePosition(null, anchor.anchorInfo != null && anchor.anchorInfo.positionMode);
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
