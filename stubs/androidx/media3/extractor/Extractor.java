// Stands in for media3-extractor's androidx.media3.extractor.Extractor (passed on only).
package androidx.media3.extractor;

public interface Extractor {
}
