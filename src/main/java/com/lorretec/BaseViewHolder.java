package com.lorretec;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/** A row of {@link BaseQuickAdapter}: its views by id, and the ids whose long clicks the adapter reports. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set when the adapter creates the holder; addOnClickListener hands it to the click listener.
     */
    public BaseQuickAdapter adapter;
    public final LinkedHashSet<Integer> longClickViewIds = new LinkedHashSet<>();
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Each id is looked up once; a missing view stores null and is searched again on the next
        // call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** A click on this child view reaches the adapter's child click listener. */
    public BaseViewHolder addOnClickListener(int id) {
        View view = getView(id);
        // A missing view is skipped, so rows lacking this id still bind.
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(new ItemClickListener(adapter, this, 0));
        }
        return this;
    }
}
