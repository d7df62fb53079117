/*
 * Shared INSTANCE function whose every invoke returns a new, empty LinkedList of Runnables, so no
 * two calls share a queue.
 */
package com.lorretec;

import java.util.LinkedList;

public final class RunnableQueueFactory
extends FunctionBase
implements Function0 {
    public static final RunnableQueueFactory INSTANCE = new RunnableQueueFactory();

    public RunnableQueueFactory() {
        super(0);
    }

    @Override
    public final LinkedList<Runnable> invoke() {
        return new LinkedList<>();
    }
}
