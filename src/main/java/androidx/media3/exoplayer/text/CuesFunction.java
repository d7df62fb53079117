/*
 * Exposes one of two static MergingCuesResolver methods on CuesWithTiming as a Guava Function;
 * index 0 selects OooO0O0 and any other index selects OooO00o.
 */
package androidx.media3.exoplayer.text;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.base.Function;

/** Function on cues, selected by the index passed to the constructor. */
public final class CuesFunction implements Function {
    public final int type;

    public CuesFunction(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return MergingCuesResolver.OooO0O0((CuesWithTiming) obj);
            default:
                return MergingCuesResolver.OooO00o((CuesWithTiming) obj);
        }
    }
}
