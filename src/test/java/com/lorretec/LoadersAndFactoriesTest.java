package com.lorretec;

import static org.junit.Assert.*;

import android.content.res.AssetManager;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadersAndFactoriesTest {
    @Test
    public void assetLoaderTakesAndroidAssetUrisOnly() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        Uri uri = Uri.parse("file:///android_asset/img/logo.png");
        for (int kind = 0; kind < 2; kind++) {
            Loader loader = new AssetLoaderFactory(assets, kind).create(null);
            assertTrue(loader.handles(uri));
            assertFalse(loader.handles(Uri.parse("file:///sdcard/logo.png")));
            // The 100 by 100 size and default options do not show in the asserts; only path, mode
            // and key are checked.
            Loader.LoadData data = loader.buildLoadData(uri, 100, 100, new LoadOptions());
            assertEquals("img/logo.png", data.fetcher.path);
            assertEquals(kind, data.fetcher.mode);
            assertEquals(new UriKey(uri), data.key);
        }
    }
}
