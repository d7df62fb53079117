/*
 * Defers building a media source factory until get is called, handing the stored
 * DataSource.Factory to one of four static methods on
 * DefaultMediaSourceFactory.DelegateFactoryLoader. Indexes 0 to 2 need target to be a Class, while
 * any other index needs target to be a DelegateFactoryLoader instance.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

import com.google.common.base.Supplier;

/** Supplier whose value is selected by the index passed to the constructor. */
public final class DelegateFactorySupplier implements Supplier {
    public final int type;
    public final Object target;
    public final DataSource.Factory factory;

    public DelegateFactorySupplier(Object target, DataSource.Factory factory, int type) {
        this.type = type;
        this.target = target;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0OO((Class) target, factory);
            case 1:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0O0((Class) target, factory);
            case 2:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO00o((Class) target, factory);
            // Nothing is cached in this class, so each get call invokes the selected method again.
            default:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.OooO0o0((DefaultMediaSourceFactory.DelegateFactoryLoader) target, factory);
        }
    }
}
