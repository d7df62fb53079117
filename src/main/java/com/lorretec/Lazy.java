package com.lorretec;

/** A value computed on first use. */
public interface Lazy {
    /**
     * KotlinUtils.lazy hands a stdlib lazy's getValue in as this method.
     */
    Object getValue();
}
