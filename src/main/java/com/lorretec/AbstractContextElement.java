/*
 * Base for a context element that serves as its own one-entry context, keyed by the ContextKey
 * given at construction. Folding applies the operation to this element once. Combining, lookup and
 * key removal are delegated to CoroutineHelpers and CommonUtils.
 */
package com.lorretec;

public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public <R> R fold(R r, TwoArgFunction operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The accumulator is passed through with this as the only element, so the fold result is
        // whatever the operation returns.
        return (R) operation.invoke(r, this);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineHelpers.combine(this, context);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey contextKey) {
        return (E) CommonUtils.getElement(this, contextKey);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ExecutionContext minusKey(ContextKey contextKey) {
        return CommonUtils.removeKey(this, contextKey);
    }
}
