// Stands in for media3-common's androidx.media3.common.Rating (passed on only).
package androidx.media3.common;

public class Rating {
}
