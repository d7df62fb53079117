package com.lorretec;

import java.util.ArrayDeque;

/** The background poster's queue of pending posts, first in first out. */
public final class PendingPostQueue {
    private final ArrayDeque<PendingPost> posts = new ArrayDeque<>();

    public synchronized void enqueue(PendingPost pendingPost) {
        posts.addLast(pendingPost);
        // Wakes any poller blocked in poll(maxMillis).
        notifyAll();
    }

    /** Takes the first post, or null when the queue is empty. */
    public synchronized PendingPost poll() {
        return posts.pollFirst();
    }

    /** Takes the first post, waiting up to maxMillis for one. */
    public synchronized PendingPost poll(int maxMillis) throws InterruptedException {
        // Waits at most once; null comes back when nothing is queued by the time it wakes.
        if (posts.isEmpty()) wait(maxMillis);
        return posts.pollFirst();
    }
}
