package com.lorretec;

/** The registry a LoaderFactory builds its loader for. */
public interface LoaderRegistry {
}
