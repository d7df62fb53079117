/*
 * Forwards Kotlin's null checks, equality and uninitialized-property errors straight to
 * kotlin-stdlib and builds synchronized lazy values. Coroutine exceptions go to a handler found in
 * the execution context, or else to the current thread's handler.
 */
package com.lorretec;

/** Kotlin's null checks and small runtime helpers, handed on to kotlin-stdlib. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * No mode is taken, so the result is always a SynchronizedLazy wrapping the initializer.
     */
    public static Lazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }

    /** Hands the exception to the context's handler, else to the thread's uncaught-exception handler. */
    public static void handleCoroutineException(ExecutionContext context, Throwable exception) {
        // A context with no element under the handler's key gives null, which selects the thread
        // fallback below.
        CoroutineHelpers.ExceptionHandler handler = context.get(CoroutineHelpers.ExceptionHandler.KEY);
        if (handler != null) {
            handler.handleException(context, exception);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
