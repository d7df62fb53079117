/*
 * Turns a view click into an adapter callback with the row's layout position. The adapter's
 * listener field is read at click time, so a listener set after binding still applies.
 */
package com.lorretec;

import android.view.View;

/** Reports a click to the adapter: kind 0 a child view's click, 1 the row's click. */
public final class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;
    public final int kind;

    public ItemClickListener(BaseQuickAdapter adapter, BaseViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = kind == 0 ? adapter.onItemChildClickListener : adapter.onItemClickListener;
        int position = holder.getLayoutPosition();
        // A missing listener or a negative position drops the click silently.
        if (listener != null && position >= 0) listener.onItemClick(adapter, view, position);
    }
}
