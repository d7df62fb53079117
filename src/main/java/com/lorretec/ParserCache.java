package com.lorretec;

/** The search manager's cache of source parsers; one per manager, made on first use. */
public final class ParserCache {
}
