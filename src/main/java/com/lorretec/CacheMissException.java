package com.lorretec;

public final class CacheMissException extends Exception {
    public CacheMissException(String message) {
        super(message);
    }

    /** The server answered 304 but nothing is kept for the request. */
    public static CacheMissException NON_AND_304(String cacheKey) {
        return new CacheMissException("the http response code is 304, but the cache with cacheKey = " + cacheKey + " is null or expired!");
    }
}
