/*
 * Tells a GridLayoutManager how many columns each adapter position takes. The answer depends on
 * the adapter's item view type and on whether the adapter has a spanSizeProvider.
 */
package com.lorretec;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseQuickAdapter adapter;

    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseQuickAdapter baseQuickAdapter, GridLayoutManager gridLayoutManager) {
        this.adapter = baseQuickAdapter;
        this.layoutManager = gridLayoutManager;
    }

    // Special item view types take the whole row; without a provider every other item spans one column
    @Override
    public final int getSpanSize(int i) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        int itemViewType = baseQuickAdapter.getItemViewType(i);
        SpanSizeProvider spanSizeProvider = baseQuickAdapter.spanSizeProvider;
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (spanSizeProvider == null) {
            // The four listed view types fill the whole row in both branches.
            return (itemViewType == 1365 || itemViewType == 273 || itemViewType == 819 || itemViewType == BaseQuickAdapter.LOADING_VIEW) ? gridLayoutManager.getSpanCount() : 1;
        }
        if (itemViewType == 1365 || itemViewType == 273 || itemViewType == 819 || itemViewType == BaseQuickAdapter.LOADING_VIEW) {
            return gridLayoutManager.getSpanCount();
        }
        // When a provider is set it is never called; instead positions 0 and 1 take 3 columns and
        // all others take 1. For example, position 1 of an ordinary type on a 4-column grid spans
        // 3.
        return (i == 0 || i == 1) ? 3 : 1;
    }
}
