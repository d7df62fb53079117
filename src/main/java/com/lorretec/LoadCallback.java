package com.lorretec;

/** Hears whether a load (the spider jar, the site list) worked. */
public interface LoadCallback {
    void success();

    /**
     * msg carries the failure's text, while success carries nothing.
     */
    void error(String msg);
}
