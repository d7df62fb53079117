package com.lorretec;

/** An event waiting in the background poster's queue for one subscription. */
public final class PendingPost {
    /**
     * Kept with the event so the queued post reaches only this subscription.
     */
    final EventDispatcher.Subscription subscription;
    final Object event;

    PendingPost(EventDispatcher.Subscription subscription, Object event) {
        this.subscription = subscription;
        this.event = event;
    }
}
