package com.github.tvbox.osc.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** A site's XML answer: {@code <rss><list>...</list></rss>}. */
@XStreamAlias("rss")
public class AbsXml {
    /**
     * The list element, with its page attributes and videos, fills movie.
     */
    @XStreamAlias("list")
    public Movie movie;
}
