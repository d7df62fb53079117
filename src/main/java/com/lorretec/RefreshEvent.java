package com.lorretec;

/** Posted on the event bus to ask the screens to refresh; type says what changed. */
public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
