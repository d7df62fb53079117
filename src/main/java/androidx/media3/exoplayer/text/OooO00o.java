package androidx.media3.exoplayer.text;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.base.Function;

/** Function on cues, selected by the index passed to the constructor. */
public final class OooO00o implements Function {
    public final int OooO0o0;

    /**
     * The index selects which cue conversion apply() performs.
     */
    public OooO00o(int i) {
        this.OooO0o0 = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Index 0 takes one conversion; every other index takes the other.
        switch (this.OooO0o0) {
            case 0:
                // The argument must be CuesWithTiming; other types throw ClassCastException.
                return MergingCuesResolver.OooO0O0((CuesWithTiming) obj);
            default:
                return MergingCuesResolver.OooO00o((CuesWithTiming) obj);
        }
    }
}
