package com.lorretec;

/** The shared builder handed out when a level is off: it builds nothing. */
public final class NoOpLogEventBuilder extends LogEventBuilder {
    public static final NoOpLogEventBuilder INSTANCE = new NoOpLogEventBuilder();

    /**
     * Private, so INSTANCE is the only instance there is.
     */
    private NoOpLogEventBuilder() {
        super(null);
    }
}
