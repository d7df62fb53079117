package com.lorretec;

/** Binds the rows of one view type of a MultiProviderAdapter. */
public abstract class ItemProviderBase {
    public abstract void convert(BaseViewHolder helper, Object item, int position);

    /**
     * Must be unique per adapter. A second provider with the same type replaces the first.
     */
    public abstract int getItemViewType();

    public abstract int getLayoutId();
}
