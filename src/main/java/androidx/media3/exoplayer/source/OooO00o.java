package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

import com.google.common.base.Supplier;

/** Supplier whose value is selected by the index passed to the constructor. */
public final class OooO00o implements Supplier {
    public final int OooO0o0;
    public final Object OooO0o;
    public final DataSource.Factory OooO0oO;

    /**
     * The index is the last argument; the factory is passed unchanged to whichever loader method
     * the index selects.
     */
    public OooO00o(Object obj, DataSource.Factory factory, int i) {
        this.OooO0o0 = i;
        this.OooO0o = obj;
        this.OooO0oO = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.OooO0o0;
        DataSource.Factory factory = this.OooO0oO;
        Object obj = this.OooO0o;
        // Indices 0 to 2 treat the captured object as a Class; every other index treats it as the
        // loader itself.
        switch (i) {
            case 0:
                // Each call builds through the loader again; nothing here caches the returned
                // value between get() calls.
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0OO((Class) obj, factory);
            case 1:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0O0((Class) obj, factory);
            case 2:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO00o((Class) obj, factory);
            // Indices 3 and above all land here, so a captured Class with such an index throws
            // ClassCastException.
            default:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0o0((DefaultMediaSourceFactory.DelegateFactoryLoader) obj, factory);
        }
    }
}
