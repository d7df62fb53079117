package com.lorretec;

import android.view.View;

/** Told of a click on a row (or on one of its child views) of a {@link BaseQuickAdapter}. */
public interface OnItemClickListener {
    /**
     * position is the row's index in the adapter; view is the view that was clicked.
     */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
