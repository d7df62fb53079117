package com.lorretec;

import com.github.tvbox.osc.R;
import com.thegrizzlylabs.sardineandroid.DavResource;

public final class HotSearchBinder
extends oOO0Oo00 {
    @Override
    public final void OooO00o(m baseViewHolder, Object object, int n) {
        object = (BackupItem)object;
        ju.OooO(baseViewHolder, "helper");
        n = R.id.tvSearchWord;
        object = object != null && (object = ((BackupItem)object).resource) != null ? ((DavResource)object).getDisplayName() : null;
        baseViewHolder.OooO0Oo(n, (String)object);
    }

    @Override
    public final int OooO0OO() {
        return 17;
    }

    @Override
    public final int OooO0O0() {
        return R.layout.hot_search_bangdan;
    }
}
