// Stands in for media3-datasource's androidx.media3.datasource.DataSource: its factory (passed on only).
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
    }
}
