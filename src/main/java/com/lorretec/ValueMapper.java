/*
 * Contract for turning any single value into a MapResult.
 */
package com.lorretec;

public interface ValueMapper {
    public MapResult apply(Object value);
}
