package com.lorretec;

/** The options of one load. */
public final class LoadOptions {
}
