/*
 * Binds a list of items to RecyclerView rows inflated from one layout. When a loadMoreListener is
 * set and the list is not empty, a load-more row follows the items. Binding that row while it is
 * idle switches it to loading and posts the listener. The owner then reports back through
 * loadMoreComplete, loadMoreFail or loadMoreEnd, each of which redraws the row's text. setNewData
 * resets the status to idle so a fresh list can page again.
 */
package com.lorretec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: one row layout over the data list {@code items}, item and child-view
 * click listeners, and a load-more row (view type 546) whose status the list's owner sets.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 546;

    public final int layoutResId;
    public List<T> items;
    public Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener onItemChildClickListener;
    public OnItemClickListener onItemChildLongClickListener;
    public SpanSizeProvider spanSizeProvider;
    /** Status of the load-more row: 1 idle, 2 loading, 3 failed (a click retries), 4 no more. */
    public final LoadMoreState loadMoreState = new LoadMoreState();
    /** Asked for the next page when the idle load-more row shows; the row exists only with it. */
    public Runnable loadMoreListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so items is never null.
        this.items = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(K holder, T item);

    public void setNewData(List<T> data) {
        items = data == null ? new ArrayList<>() : data;
        loadMoreState.status = 1;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void addData(List<T> data) {
        // Appends into the current list, so items must be a list that can grow.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(1);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(3);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(4);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreState.status = status;
        notifyDataSetChanged();
    }

    public int getLoadMoreViewPosition() {
        // The load-more row sits just after the last item, so its position equals the item count.
        return items.size();
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with a listener give 11 rows. An empty list gives no load-more
        // row, so an empty screen never asks for a page.
        return items.size() + (loadMoreListener != null && !items.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only when the load-more row is counted, so every other
        // position is an item row.
        return position == items.size() ? LOADING_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    public K createViewHolder(View view) {
        // This cast holds only when K is BaseViewHolder itself. Adapters with their own holder
        // type need to override this method.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // context stays null until the first row is created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == LOADING_VIEW) {
            BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
            holder.adapter = this;
            holder.itemView.setOnClickListener(new ActionClickListener(this, 0));
            return (K) holder;
        }
        K holder = createViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != LOADING_VIEW) {
            convert(holder, items.get(position));
            return;
        }
        // Switching to loading before posting means later rebinds of the row do not ask again.
        // Posting runs the listener after the current bind pass.
        if (loadMoreState.status == 1) {
            loadMoreState.status = 2;
            MainHandlerHolder.post(loadMoreListener);
        }
        int status = loadMoreState.status;
        // Idle cannot reach this point, because it was switched to loading above, so status 4 is
        // the only case that shows the end text.
        holder.setText(R.id.loadMoreText, status == 2 ? "正在加载..." : status == 3 ? "加载失败，点击重试" : "没有更多了");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only on grid managers, and only when the adapter is attached. A
        // layout manager set later gets none.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridSpanSizeLookup(this, (GridLayoutManager) manager));
        }
    }
}
