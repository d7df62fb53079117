/*
 * Binds backup items into the hot_search_bangdan layout as view type 17, showing each item's
 * WebDAV resource display name in tvSearchWord.
 */
package com.lorretec;

import com.github.tvbox.osc.R;
import com.thegrizzlylabs.sardineandroid.DavResource;

public final class HotSearchBinder
extends ItemProviderBase {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object, int n) {
        object = (BackupItem)object;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        n = R.id.tvSearchWord;
        // A null item or a null resource sets the text to null instead of failing.
        object = object != null && (object = ((BackupItem)object).resource) != null ? ((DavResource)object).getDisplayName() : null;
        baseViewHolder.setText(n, (String)object);
    }

    @Override
    public final int getItemViewType() {
        return 17;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hot_search_bangdan;
    }
}
