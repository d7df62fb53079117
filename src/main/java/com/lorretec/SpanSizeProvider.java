package com.lorretec;

/** Set on an adapter, gives its first two rows three grid columns (see GridSpanSizeLookup). */
public interface SpanSizeProvider {
}
