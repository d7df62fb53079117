package com.lorretec;

import com.github.tvbox.osc.R;

public final class HotSearchTitleAdapter extends ItemProviderBase {
    public HotSearchTitleAdapter() {
    }

    @Override
    public final void convert(ItemViewHolder helper, Object item, int i) {
        HotSearchItem data = (HotSearchItem) item;
        CommonUtils.checkNotNullParameter(helper, "helper");
        CommonUtils.checkNotNullParameter(data, "data");
        helper.setText(R.id.name, data.name);
    }

    @Override
    public final int getItemViewType() {
        return 16;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hot_search_title;
    }
}
