package com.github.tvbox.osc.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.github.tvbox.osc.AppHost;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the screen tests: visible texts and list rows after the looper ran. */
final class Ui {
    static List<String> texts(View view) {
        ShadowLooper.idleMainLooper();
        return AppHost.texts(view, new ArrayList<>());
    }

    /**
     * Idles the main looper first so the adapter has bound its rows; this throws a
     * NullPointerException when the position has no view holder.
     */
    static View row(View list, int position) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }
}
