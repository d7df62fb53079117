// Stands in for media3-common's androidx.media3.common.util.Consumer: an operation on one value.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
