/*
 * Reaches a single decision once per instance, even when several threads race. decide builds a
 * candidate with createNode and tries to install it in _consensus in place of the NO_DECISION
 * marker. Every caller, winner or loser, then receives the value that was stored and passes it to
 * onDecided.
 */
package com.lorretec;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyValue extends AtomicDescriptor {
    /**
     * The updater finds the field by the name "_consensus", so renaming the field breaks class
     * initialization.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "_consensus");
    private volatile Object _consensus = MiscUtils.NO_DECISION;

    public abstract void onDecided(Object obj, Object obj2);

    public abstract MarkerSymbol createNode(Object obj);

    @Override
    public final Object decide(Object obj) {
        Object node;
        boolean z;
        Object obj2 = this._consensus;
        MarkerSymbol undecided = MiscUtils.NO_DECISION;
        if (obj2 == undecided) {
            // The candidate is built before the swap is tried, so a thread that loses the race
            // throws its candidate away.
            MarkerSymbol createNode = createNode(obj);
            Object obj3 = this._consensus;
            if (obj3 == undecided) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
                // Only the first thread to replace the undecided marker wins
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, createNode)) {
                        z = true;
                        break;
                    }
                    // The loop repeats only while the field still holds the undecided marker; once
                    // another thread has stored a value, this thread stops trying.
                    if (atomicReferenceFieldUpdater.get(this) != undecided) {
                        z = false;
                        break;
                    }
                }
                node = z ? createNode : this._consensus;
            } else {
                node = obj3;
            }
            obj2 = node;
        }
        // onDecided runs in every caller with the decided value, not just in the thread that won.
        onDecided(obj, obj2);
        return obj2;
    }
}
