/*
 * Context key layered on a base key that holds a safeCast function and the root key reached
 * through any chain of such keys.
 */
package com.lorretec;

public abstract class AbstractContextKey implements ContextKey {
    public final SingleArgFunction safeCast;
    /**
     * This constructor is the only place the field is set, so it is never itself an
     * AbstractContextKey.
     */
    public final ContextKey topmostKey;

    public AbstractContextKey(ContextKey baseKey, SingleArgFunction safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys all resolve to the outermost base key
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }
}
