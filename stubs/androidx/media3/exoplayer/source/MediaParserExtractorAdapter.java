// Stands in for media3-exoplayer's MediaParserExtractorAdapter: an extractor made for a player.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;
import androidx.media3.exoplayer.analytics.PlayerId;

public class MediaParserExtractorAdapter implements ProgressiveMediaExtractor {
    static ProgressiveMediaExtractor OooO00o(PlayerId playerId) {
        Calls.ran("MediaParserExtractorAdapter", playerId);
        return new MediaParserExtractorAdapter();
    }
}
