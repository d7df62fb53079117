/*
 * Item provider for view type 16 that inflates the hot_search_title layout and shows each
 * BackupItem's title in its name view.
 */
package com.lorretec;

import com.github.tvbox.osc.R;

public final class HotSearchTitleAdapter extends ItemProviderBase {
    public HotSearchTitleAdapter() {
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item, int i) {
        BackupItem data = (BackupItem) item;
        CommonUtils.checkNotNullParameter(helper, "helper");
        CommonUtils.checkNotNullParameter(data, "data");
        helper.setText(R.id.name, data.title);
    }

    @Override
    public final int getItemViewType() {
        // Matches the value TabAdapterList.getItemType returns for items whose type is 16, so
        // those items are bound by this provider.
        return 16;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hot_search_title;
    }
}
