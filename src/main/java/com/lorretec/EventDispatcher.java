/*
 * Keeps subscriptions in a copy-on-write list. post walks them in registration order and matches
 * on the event's runtime type, so subtypes match too. Foreground subscribers are called on the
 * posting thread. Background ones get a PendingPost queued on backgroundPoster, which is handed to
 * the cached pool when it is not already marked running. invokeSubscriber delivers each queued
 * post.
 */
package com.lorretec;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/** The app's event bus: a posted event reaches every subscriber registered for its type. */
public final class EventDispatcher {
    public interface Subscriber {
        void onEvent(Object event);
    }

    /** One subscriber of one event type; a background one gets its events on the bus's worker. */
    static final class Subscription {
        final Class<?> eventType;
        final Subscriber subscriber;
        final boolean background;

        Subscription(Class<?> eventType, Subscriber subscriber, boolean background) {
            this.eventType = eventType;
            this.subscriber = subscriber;
            this.background = background;
        }
    }

    private static final EventDispatcher DEFAULT = new EventDispatcher();
    public final Logger logger = Logger.getLogger("EventDispatcher");
    /**
     * Copy-on-write lets post iterate while other threads register; each post sees the list as it
     * stood when the walk began.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final BackgroundPoster backgroundPoster = new BackgroundPoster(this);

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    /**
     * Registering the same subscriber twice makes two subscriptions, so it receives each event
     * twice.
     */
    public void register(Class<?> eventType, Subscriber subscriber, boolean background) {
        subscriptions.add(new Subscription(eventType, subscriber, background));
    }

    public void post(Object event) {
        for (Subscription subscription : subscriptions) {
            // isInstance is false for null, so posting null reaches no subscriber.
            if (!subscription.eventType.isInstance(event)) continue;
            if (!subscription.background) {
                subscription.subscriber.onEvent(event);
                continue;
            }
            // The lock keeps the queue and the running flag in step, so the poster is only handed
            // to the executor when its flag was false.
            synchronized (backgroundPoster) {
                backgroundPoster.queue.enqueue(new PendingPost(subscription, event));
                if (!backgroundPoster.executorRunning) {
                    backgroundPoster.executorRunning = true;
                    executor.execute(backgroundPoster);
                }
            }
        }
    }

    /** Delivers one queued post to its subscriber. */
    public void invokeSubscriber(PendingPost pendingPost) {
        pendingPost.subscription.subscriber.onEvent(pendingPost.event);
    }
}
