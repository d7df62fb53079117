package com.lorretec;

/** The load-more row's status: 1 idle, 2 loading, 3 failed, 4 no more. */
public final class LoadMoreState {
    /**
     * Starts at 1, idle.
     */
    public int status = 1;
}
