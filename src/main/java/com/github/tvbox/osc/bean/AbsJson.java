/*
 * Reads a site's JSON list or detail answer and converts it into the XML beans: toAbsXml copies
 * the paging numbers into a Movie and turns each Vod into a Movie.Video through toVideo, which
 * splits the "$$$"-joined play sources and play lists into one UrlInfo per source.
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/** A site's JSON answer, turned into the same AbsXml an XML site gives. */
public class AbsJson {
    public int code;
    public String msg;
    public int page;
    public int pagecount;
    public int limit;
    public int total;
    public List<Vod> list;

    public static class Vod {
        public String vod_id;
        public String vod_name;
        public String vod_pic;
        public String vod_year;
        public String vod_content;
        /** Play sources, separated by "$$$", paired with vod_play_url's lists. */
        public String vod_play_from;
        public String vod_play_url;

        public Movie.Video toVideo() {
            Movie.Video video = new Movie.Video();
            video.id = vod_id;
            video.name = vod_name;
            video.pic = vod_pic;
            try {
                // A missing or non-numeric year, such as null or "2020a", throws and falls back to
                // 0.
                video.year = Integer.parseInt(vod_year);
            } catch (Exception e) {
                video.year = 0;
            }
            video.des = vod_content;
            // When either field is null, urlBean stays null and the video has no play lists.
            if (vod_play_from != null && vod_play_url != null) {
                String[] flags = vod_play_from.split("\\$\\$\\$");
                String[] urls = vod_play_url.split("\\$\\$\\$");
                Movie.UrlBean urlBean = new Movie.UrlBean();
                urlBean.infoList = new ArrayList<>();
                // Sources and lists are paired by position, and extras on the longer side are
                // dropped: from "a$$$b" and urls "x" comes one UrlInfo with flag "a" and urls "x".
                for (int i = 0; i < flags.length && i < urls.length; i++) {
                    Movie.UrlInfo info = new Movie.UrlInfo();
                    info.flag = flags[i];
                    info.urls = urls[i];
                    urlBean.infoList.add(info);
                }
                video.urlBean = urlBean;
            }
            return video;
        }
    }

    public AbsXml toAbsXml() {
        AbsXml xml = new AbsXml();
        Movie movie = new Movie();
        movie.page = page;
        movie.pagecount = pagecount;
        movie.pagesize = limit;
        movie.recordcount = total;
        // A null list leaves videoList null rather than empty.
        if (list != null) {
            movie.videoList = new ArrayList<>();
            for (Vod vod : list) {
                movie.videoList.add(vod.toVideo());
            }
        }
        xml.movie = movie;
        return xml;
    }
}
