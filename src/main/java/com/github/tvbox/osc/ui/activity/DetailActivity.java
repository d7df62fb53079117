package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AbsJson;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.lorretec.ClickHandler;
import com.lorretec.HttpResult;
import com.lorretec.LoadCallback;
import com.lorretec.MainHandlerHolder;
import com.lorretec.OkGoRequest;
import com.lorretec.ResponseCallback;
import com.lorretec.SiteRegistry;
import com.lorretec.SourceSearchManager;
import com.thoughtworks.xstream.XStream;

/**
 * The item named by the extras {@code id} and {@code sourceKey} (and {@code name}, when known): a
 * pushed id ("push_agent") is itself the play address; another is asked from its source of the
 * site list.
 */
public class DetailActivity extends BaseActivity {
    public String vodId;
    public String sourceKey;
    private TextView name;
    private TextView des;
    private TextView playUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        name = findViewById(R.id.tvName);
        des = findViewById(R.id.tvDes);
        playUrl = findViewById(R.id.tvPlayUrl);
        des.setOnClickListener(new ClickHandler(des, 5));
        vodId = getIntent().getStringExtra("id");
        sourceKey = getIntent().getStringExtra("sourceKey");
        // A pushed item is not requested: its id is the play address and is shown as it is.
        if ("push_agent".equals(sourceKey)) {
            Movie.Video pushed = new Movie.Video();
            pushed.id = vodId;
            pushed.name = "推送";
            pushed.des = vodId;
            show(pushed, vodId);
        } else if (SiteRegistry.get().getSource(sourceKey) != null) {
            loadDetail();
        } else {
            SiteRegistry.get().loadConfig(new LoadCallback() {
                @Override
                public void success() {
                    loadDetail();
                }

                @Override
                public void error(String msg) {
                    loadFailed();
                }
            });
        }
    }

    /** Asks the item's source (XML or JSON api) for its detail. */
    private void loadDetail() {
        SourceBean source = SiteRegistry.get().getSource(sourceKey);
        // Spider sources (type 3) are not asked here; the item is searched for instead.
        if (source == null || source.getType() == 3) {
            loadFailed();
            return;
        }
        // XML sites (type 0) take ac=videolist and JSON sites take ac=detail; ids holds the one
        // item's id.
        new OkGoRequest(source.getApi()).tag("detail").params("ac", source.getType() == 0 ? "videolist" : "detail").params("ids", vodId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        Movie.Video found = null;
                        try {
                            // empty numbers are read as 0, as the source search reads them
                            String body = ((String) result.body).replace("<year></year>", "<year>0</year>").replace("<state></state>", "<state>0</state>");
                            if (source.getType() == 0) {
                                XStream xstream = new XStream();
                                // Only classes under the bean package and its subpackages may be
                                // built from the answer.
                                xstream.allowTypesByWildcard(new String[] {"com.github.tvbox.osc.bean.**"});
                                xstream.processAnnotations(AbsXml.class);
                                // Extra elements a site adds do not make the parse fail.
                                xstream.ignoreUnknownElements();
                                // Only the first video is used. An empty or absent list throws and
                                // counts as a failed load.
                                found = ((AbsXml) xstream.fromXML(body)).movie.videoList.get(0);
                            } else {
                                found = new Gson().fromJson(body, AbsJson.class).list.get(0).toVideo();
                            }
                        } catch (RuntimeException e) {
                            found = null;
                        }
                        if (found == null) {
                            loadFailed();
                            return;
                        }
                        // Set from the extras, replacing anything that was parsed.
                        found.sourceKey = sourceKey;
                        // Only the first play source's list is shown; no source gives an empty
                        // address.
                        String urls = found.urlBean == null || found.urlBean.infoList == null || found.urlBean.infoList.isEmpty() ? "" : found.urlBean.infoList.get(0).urls;
                        show(found, urls);
                    }

                    @Override
                    public void onError(HttpResult result) {
                        loadFailed();
                    }
                });
    }

    private void show(Movie.Video video, String urls) {
        name.setText(video.name);
        des.setText(video.des == null ? "" : video.des);
        playUrl.setText(urls);
    }

    /** The item did not load: search the sources of the site list for it, by its name when known. */
    private void loadFailed() {
        name.setText("加载失败");
        String keyword = getIntent().getStringExtra("name");
        // after this screen has resumed: the search's dialog shows on the top activity
        MainHandlerHolder.post(() -> {
            // a run an earlier screen left is released, so that this one's dialog shows here
            if (SourceSearchManager.instance != null) SourceSearchManager.instance.release();
            // Searches by the name extra when it is given, otherwise by the id.
            SourceSearchManager.getInstance().search(keyword != null ? keyword : vodId);
        });
    }
}
