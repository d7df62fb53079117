package com.lorretec;

/** Runs one page of a search and hands the result back to the panel that asked. */
public interface SearchRequester {
    /**
     * page starts at 1; the panel asks for page + 1 on load-more.
     */
    void search(int page, String keyword);
}
