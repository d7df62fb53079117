/*
 * Maps each item to a view type through getItemType, then inflates and binds the row with the
 * provider registered for that type. Positions past the data and types with no provider fall back
 * to the base adapter. initProviders runs registerProviders, which fills the table that row
 * creation and binding read.
 */
package com.lorretec;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/** A list adapter whose rows are bound by the provider registered for their view type. */
public abstract class MultiProviderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final Providers providers = new Providers();

    /** The registered providers by view type. */
    public static final class Providers {
        public final SparseArray<ItemProviderBase> byType = new SparseArray<>();

        public void addProvider(ItemProviderBase provider) {
            // A second provider with the same view type replaces the first.
            byType.put(provider.getItemViewType(), provider);
        }
    }

    public MultiProviderAdapter(List data) {
        super(0, data);
    }

    public void initProviders() {
        registerProviders();
    }

    public abstract void registerProviders();

    public abstract int getItemType(Object item);

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the data size keep the base adapter's view type.
        return position < items.size() ? getItemType(items.get(position)) : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProviderBase provider = providers.byType.get(viewType);
        if (provider == null) return super.onCreateViewHolder(parent, viewType);
        context = parent.getContext();
        BaseViewHolder holder = createViewHolder(LayoutInflater.from(context).inflate(provider.getLayoutId(), parent, false));
        // Kind 1 makes a tap on the whole row report to onItemClickListener.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, 1));
        return holder;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Looks up the provider by the view type the holder was created for and passes the layout
        // position as the row index.
        providers.byType.get(holder.getItemViewType()).convert(holder, item, holder.getLayoutPosition());
    }
}
