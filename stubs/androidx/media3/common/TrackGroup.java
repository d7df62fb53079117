// Stands in for media3-common's androidx.media3.common.TrackGroup: a track group and its Bundle form.
package androidx.media3.common;

import android.os.Bundle;

import androidx.media3.common.util.Calls;

public class TrackGroup {
    public Bundle toBundle() {
        Calls.ran("toBundle", this);
        return new Bundle();
    }

    public static TrackGroup fromBundle(Bundle bundle) {
        Calls.ran("fromBundle", bundle);
        return new TrackGroup();
    }
}
