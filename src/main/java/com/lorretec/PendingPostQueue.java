package com.lorretec;

/** The background poster's queue of pending posts, first in first out. */
public final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (tail != null) {
            tail.next = pendingPost;
        } else {
            head = pendingPost;
        }
        tail = pendingPost;
        notifyAll();
    }

    /** Takes the first post, or null when the queue is empty. */
    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (pendingPost != null) {
            head = pendingPost.next;
            if (head == null) tail = null;
            pendingPost.next = null;
        }
        return pendingPost;
    }

    /** Takes the first post, waiting up to maxMillis for one. */
    public synchronized PendingPost poll(int maxMillis) throws InterruptedException {
        if (head == null) wait(maxMillis);
        return poll();
    }
}
