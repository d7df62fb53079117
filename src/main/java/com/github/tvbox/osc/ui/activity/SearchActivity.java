/*
 * Keeps the search history and runs subtitle searches for the activity's SearchPanel. The panel
 * calls search(page, keyword) through SearchRequester. On page 1 the keyword moves to the front of
 * the stored history and the list is redrawn, then each page asks the subtitle service and reports
 * through the panel's onResult or onFail. Tapping a history word puts it in the search input and
 * clicks the search button, so it takes the same path as a typed search.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Subtitle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorretec.ActivityUtils;
import com.lorretec.ClickHandler;
import com.lorretec.MultiTypeAdapter;
import com.lorretec.SearchPanel;
import com.lorretec.SearchRequester;

import com.lorretec.HttpResult;
import com.lorretec.OkGoRequest;
import com.lorretec.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The search history (SEARCH_HISTORY, a JSON list of words) and the subtitle search; the subtitle
 * service's address is the setting "subtitle_api" (GET ?keyword=&page= gives a JSON list).
 */
public class SearchActivity extends BaseActivity implements SearchRequester {
    public MultiTypeAdapter historyAdapter;
    public SearchPanel searchPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        historyAdapter = new MultiTypeAdapter(5);
        historyAdapter.setNewData(new ArrayList<>(loadHistory()));
        historyAdapter.onItemClickListener = (adapter, view, position) -> {
            searchPanel.searchInput.setText((String) adapter.items.get(position));
            findViewById(R.id.searchButton).performClick();
        };
        RecyclerView historyList = findViewById(R.id.historyList);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        findViewById(R.id.clearHistory).setOnClickListener(new ClickHandler(this, 3));
        // The history click listener above reads searchPanel only when a row is clicked, so
        // assigning it here, after the listener is set up, is enough.
        searchPanel = findViewById(R.id.searchPanel);
        searchPanel.searchRequester = this;
    }

    private static List<String> loadHistory() {
        // fromJson can return null, for instance when the stored text is the JSON literal null.
        // The fallback always gives callers a list they can edit.
        List<String> words = new Gson().fromJson(ActivityUtils.getString("SEARCH_HISTORY", "[]"), new TypeToken<List<String>>() {}.getType());
        return words == null ? new ArrayList<>() : words;
    }

    @Override
    public void search(int page, String keyword) {
        // Removing the keyword and then inserting it at index 0 moves a repeated word to the front
        // instead of adding it twice: with ["a", "b"], searching "b" stores ["b", "a"].
        if (page == 1) {
            List<String> words = loadHistory();
            words.remove(keyword);
            words.add(0, keyword);
            ActivityUtils.putObject(words, "SEARCH_HISTORY");
            // The adapter gets its own copy, so it shares no list with the stored history.
            historyAdapter.setNewData(new ArrayList<>(words));
        }
        String api = ActivityUtils.getString("subtitle_api", "");
        // HttpUrl.parse gives null for text that is not an http or https address, including the
        // empty default, so the panel gets a failure for this page and no request is sent.
        if (HttpUrl.parse(api) == null) {
            searchPanel.onFail(page);
            return;
        }
        // an answer shows only while its keyword is still the panel's
        new OkGoRequest(api).tag("subtitle").params("keyword", keyword).params("page", String.valueOf(page)).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                if (!keyword.equals(searchPanel.keyword)) return;
                List<Subtitle> subtitles;
                // A body that is not a JSON list, or one that is not a String, throws a
                // RuntimeException. That is caught and treated as a failure.
                try {
                    subtitles = new Gson().fromJson((String) result.body, new TypeToken<List<Subtitle>>() {}.getType());
                } catch (RuntimeException e) {
                    subtitles = null;
                }
                // A null here comes from an empty body or from a parse error caught above.
                if (subtitles == null) searchPanel.onFail(page);
                else searchPanel.onResult(page, subtitles);
            }

            @Override
            public void onError(HttpResult result) {
                // Errors for a keyword the panel has since replaced are dropped, in the same way
                // stale successes are.
                if (keyword.equals(searchPanel.keyword)) searchPanel.onFail(page);
            }
        });
    }
}
