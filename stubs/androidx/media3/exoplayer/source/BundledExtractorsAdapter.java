// Stands in for media3-exoplayer's BundledExtractorsAdapter: the handler its function runs.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;

public class BundledExtractorsAdapter {
    static Object OooO00o(androidx.media3.extractor.Extractor value) { return Calls.ran("BundledExtractorsAdapter", value); }
}
