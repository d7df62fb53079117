package com.lorretec;

/** Log levels by their integer codes. */
public enum LogLevel {
    /**
     * Codes are 10 apart and ordered, so a larger code is a more severe level.
     */
    TRACE(0), DEBUG(10), INFO(20), WARN(30), ERROR(40);

    private final int code;

    LogLevel(int code) {
        this.code = code;
    }

    public int toInt() {
        return code;
    }
}
