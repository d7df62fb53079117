/*
 * One object serves as a Guava Function, a media3 Consumer and a
 * ProgressiveMediaExtractor.Factory, with the same stored index choosing the branch in accept and
 * apply. The ranges differ: accept tells only 0 from everything else, while apply tells 0 to 3
 * apart and sends any larger or negative index to TrackGroup.fromBundle.
 */
package androidx.media3.exoplayer.source;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.Extractor;

import com.google.common.base.Function;

/** Function and consumer whose behaviour is selected by the index passed to the constructor. */
public final class MediaSourceCallback implements Function, Consumer, ProgressiveMediaExtractor.Factory {
    public final int type;

    public MediaSourceCallback(int type) {
        this.type = type;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                SampleQueue.OooO00o((SampleQueue.SharedSampleMetadata) obj);
                return;
            default:
                SpannedData.OooO00o(obj);
                return;
        }
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return MergingMediaPeriod.OooO00o((MediaPeriod) obj);
            case 1:
                return BundledExtractorsAdapter.OooO00o((Extractor) obj);
            case 2:
                return TrackGroupArray.OooO00o((TrackGroup) obj);
            case 3:
                // Index 3 and the default case form a pair: 3 turns a TrackGroup into a Bundle and
                // the default rebuilds a TrackGroup from one.
                return ((TrackGroup) obj).toBundle();
            default:
                return TrackGroup.fromBundle((Bundle) obj);
        }
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The index is ignored here, so every instance returns the same kind of extractor.
        return MediaParserExtractorAdapter.OooO00o(playerId);
    }
}
