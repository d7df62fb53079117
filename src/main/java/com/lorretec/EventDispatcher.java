package com.lorretec;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/** The app's event bus: a posted event reaches every subscriber registered for its type. */
public final class EventDispatcher {
    /** Receives the events of the type it was registered for. */
    public interface Subscriber {
        void onEvent(Object event);
    }

    /** One subscriber for one event type; background ones run on the bus's worker. */
    public static final class Subscription {
        final Class<?> eventType;
        final Subscriber subscriber;
        final boolean background;

        Subscription(Class<?> eventType, Subscriber subscriber, boolean background) {
            this.eventType = eventType;
            this.subscriber = subscriber;
            this.background = background;
        }
    }

    private static volatile EventDispatcher defaultInstance;
    public final Logger logger = Logger.getLogger("EventDispatcher");
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final oO0Oo0o0 backgroundPoster = new oO0Oo0o0(this);

    public static EventDispatcher getDefault() {
        if (defaultInstance == null) {
            synchronized (EventDispatcher.class) {
                if (defaultInstance == null) defaultInstance = new EventDispatcher();
            }
        }
        return defaultInstance;
    }

    public void register(Class<?> eventType, Subscriber subscriber, boolean background) {
        subscriptions.add(new Subscription(eventType, subscriber, background));
    }

    /** Delivers on the posting thread, or queues the post for the worker of background subscribers. */
    public void post(Object event) {
        for (Subscription subscription : subscriptions) {
            if (!subscription.eventType.isInstance(event)) continue;
            if (subscription.background) {
                enqueueBackground(new PendingPost(subscription, event));
            } else {
                subscription.subscriber.onEvent(event);
            }
        }
    }

    private void enqueueBackground(PendingPost pendingPost) {
        synchronized (backgroundPoster) {
            backgroundPoster.OooO0o0.enqueue(pendingPost);
            if (!backgroundPoster.OooO0oO) {
                backgroundPoster.OooO0oO = true;
                executor.execute(backgroundPoster);
            }
        }
    }

    /** Delivers one queued post to its subscriber. */
    public void invokeSubscriber(PendingPost pendingPost) {
        pendingPost.subscription.subscriber.onEvent(pendingPost.event);
    }
}
