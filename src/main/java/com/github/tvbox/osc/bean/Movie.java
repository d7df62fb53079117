package com.github.tvbox.osc.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.List;

/** One page of a site's video list. */
@XStreamAlias("list")
public class Movie {
    @XStreamAsAttribute
    public int page;
    @XStreamAsAttribute
    public int pagecount;
    @XStreamAsAttribute
    public int pagesize;
    @XStreamAsAttribute
    public int recordcount;
    /**
     * Video elements sit directly inside list with no wrapping element; having none leaves
     * videoList null.
     */
    @XStreamImplicit(itemFieldName = "video")
    public List<Video> videoList;

    @XStreamAlias("video")
    public static class Video {
        public String id;
        public String name;
        public String pic;
        /**
         * Whole numbers only: an empty year or state element cannot be read, so callers replace
         * those with 0 first.
         */
        public int year;
        public int state;
        public String des;
        @XStreamAlias("dl")
        public UrlBean urlBean;
        /** The key of the source this video was found on. */
        public String sourceKey;
    }

    /** A video's play lists, one {@code <dd flag="...">} per play source. */
    @XStreamAlias("dl")
    public static class UrlBean {
        @XStreamImplicit(itemFieldName = "dd")
        public List<UrlInfo> infoList;
    }

    @XStreamAlias("dd")
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"urls"})
    public static class UrlInfo {
        public String flag;
        /** "name$url#name$url..." */
        public String urls;
    }
}
