/*
 * Thin static forwards. The null checks and equality go through Intrinsics, checkNotNull calls
 * kotlin-stdlib directly, and lazy builds either stdlib's unsynchronized lazy or a
 * SynchronizedLazy.
 */
package com.lorretec;

/** Kotlin's checks and lazy builders as the generated code calls them. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static SynchronizedLazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }

    public static Lazy lazy(LazyMode mode, Function0 initializer) {
        // Only NONE gets stdlib's unguarded lazy, adapted to Lazy by a getValue method reference;
        // a null mode gets SynchronizedLazy.
        return mode == LazyMode.NONE ? kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer)::getValue : new SynchronizedLazy(initializer);
    }
}
