// Stands in for media3-extractor's androidx.media3.extractor.text.CuesWithTiming (passed on only).
package androidx.media3.extractor.text;

public class CuesWithTiming {
}
