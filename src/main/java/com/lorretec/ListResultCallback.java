package com.lorretec;

import java.util.ArrayList;

/** Receives a list result and whether it is complete. */
public interface ListResultCallback {
    /**
     * list is a raw ArrayList, so its element type is set by the caller.
     */
    void onListResult(ArrayList list, boolean complete);
}
