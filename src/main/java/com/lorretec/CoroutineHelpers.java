package com.lorretec;

/** The empty and combined contexts, and the states shared by the coroutine parts. */
public final class CoroutineHelpers {
    /** Marks a completion that is not final yet (JobBase itself always completes at once). */
    public static final MarkerSymbol PENDING_STATE = new MarkerSymbol("PENDING");
    /**
     * The one empty context; combine and minusKey test for it by identity.
     */
    public static final ExecutionContext EMPTY = new EmptyContext();

    private CoroutineHelpers() {
    }

    /** Receives the exceptions of the coroutines in whose context it stands. */
    public interface ExceptionHandler extends ContextElement {
        /**
         * Keys compare by identity, so this single instance is the handler's key.
         */
        ContextKey KEY = new ContextKey() {
        };

        void handleException(ExecutionContext context, Throwable exception);
    }

    /** left with each element of right added, an element replacing the one of its key. */
    public static ExecutionContext combine(ExecutionContext left, ExecutionContext right) {
        // Adding the empty context returns left itself.
        if (right == EMPTY) return left;
        return right.fold(left, (acc, element) -> {
            ContextElement added = (ContextElement) element;
            // The old element of the same key is dropped first, so the added one goes last and
            // wins in get.
            ExecutionContext rest = ((ExecutionContext) acc).minusKey(added.getKey());
            // A single element stands alone rather than being wrapped with the empty context.
            return rest == EMPTY ? added : new CombinedContext(rest, added);
        });
    }

    static final class EmptyContext implements ExecutionContext {
        @Override
        public <E extends ContextElement> E get(ContextKey key) {
            return null;
        }

        @Override
        public <R> R fold(R initial, TwoArgFunction operation) {
            return initial;
        }

        @Override
        public ExecutionContext minusKey(ContextKey key) {
            return this;
        }
    }

    static final class CombinedContext implements ExecutionContext {
        private final ExecutionContext left;
        private final ContextElement element;

        CombinedContext(ExecutionContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <E extends ContextElement> E get(ContextKey key) {
            // The last-added element is checked first; left is searched only on a miss.
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public <R> R fold(R initial, TwoArgFunction operation) {
            // Folds left first, so elements are visited in the order they were added.
            return (R) operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public ExecutionContext minusKey(ContextKey key) {
            // At most one element per key exists, so removing this one ends the search.
            if (element.get(key) != null) return left;
            ExecutionContext rest = left.minusKey(key);
            // Returns this when nothing was removed, so callers comparing by identity see no
            // change.
            if (rest == left) return this;
            return rest == EMPTY ? element : new CombinedContext(rest, element);
        }
    }
}
