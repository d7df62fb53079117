package com.lorretec;

import android.content.Context;

/** The base of the spiders a type-3 source names in the spider jar; this base finds nothing. */
public class Spider {
    /**
     * A no-op in this base; a subclass may override it to read extend.
     */
    public void init(Context context, String extend) {
    }

    /** The site's JSON answer for the keyword, "" for none. */
    public String searchContent(String key, boolean quick) {
        return "";
    }
}
