/*
 * Multi-provider adapter that registers the hot-search providers and routes each BackupItem to a
 * view type.
 */
package com.lorretec;

import java.util.ArrayList;

public final class TabAdapterList extends MultiProviderAdapter {
    public TabAdapterList(ArrayList arrayList) {
        super(arrayList);
        // Providers are registered in the constructor so they exist before any item is bound.
        initProviders();
    }

    @Override
    public final void registerProviders() {
        providers.addProvider(new HotSearchBinder());
        providers.addProvider(new HotSearchTitleAdapter());
    }

    @Override
    public final int getItemType(Object item) {
        // Only type 16 keeps its own view type; every other type, such as 3, maps to 17.
        return ((BackupItem) item).type != 16 ? 17 : 16;
    }
}
