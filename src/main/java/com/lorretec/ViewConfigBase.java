package com.lorretec;

/** Base of the view configurations. */
public abstract class ViewConfigBase {
}
