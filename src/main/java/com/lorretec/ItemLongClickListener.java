package com.lorretec;

import android.view.View;

/** Reports a child view's long click (kind 0) to the adapter's child long-click listener. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;

    /**
     * kind is not kept, so every long click goes to the child long-click listener.
     */
    public ItemLongClickListener(BaseViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        OnItemClickListener listener = holder.adapter.onItemChildLongClickListener;
        // Returning false lets the view's normal long-click handling go on.
        if (listener == null) return false;
        listener.onItemClick(holder.adapter, view, holder.getLayoutPosition());
        return true;
    }
}
