package com.lorretec;

/** How a lazy value guards its first computation. */
public enum LazyMode {
    /**
     * The only mode. KotlinUtils gives a null mode the synchronized lazy.
     */
    NONE
}
