package com.lorretec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;

import java.util.List;

/** The subtitle search: a keyword box, a loading view and the results, page by page. */
public final class SearchPanel extends LinearLayout {
    public EditText searchInput;
    public View loadingView;
    public View contentView;
    public MultiTypeAdapter resultAdapter;
    public SearchRequester searchRequester;
    public boolean isSearching;
    public String keyword;
    public int page;

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchInput = findViewById(R.id.searchInput);
        loadingView = findViewById(R.id.loadingView);
        RecyclerView list = findViewById(R.id.resultList);
        contentView = list;
        resultAdapter = new MultiTypeAdapter(6);
        // Asks for the page after the last one shown, with the current keyword.
        resultAdapter.loadMoreListener = () -> searchRequester.search(page + 1, keyword);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(resultAdapter);
        findViewById(R.id.searchButton).setOnClickListener(new ActionClickListener(this, 6));
    }

    /** A page's subtitles: page 1 replaces the list, a later one is added; an empty one ends it. */
    public void onResult(int page, List<Subtitle> subtitles) {
        // Cleared first, whatever the page holds, so another search can start.
        isSearching = false;
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // Set even for an empty page, so load-more asks for page + 1 after it.
        this.page = page;
        if (page == 1) {
            // An empty first page shows a toast and still clears the old results.
            if (subtitles.isEmpty()) Toast.makeText(getContext(), "未查询到匹配字幕", Toast.LENGTH_SHORT).show();
            resultAdapter.setNewData((List) subtitles);
        } else if (subtitles.isEmpty()) {
            // An empty later page ends load-more, so no further page is asked for.
            resultAdapter.loadMoreEnd();
        } else {
            resultAdapter.addData((List) subtitles);
            // Completed after the rows are added, so the next scroll can ask for another page.
            resultAdapter.loadMoreComplete();
        }
    }

    /** A failed page: page 1 says so, a later one turns the load-more row to its retry state. */
    public void onFail(int page) {
        isSearching = false;
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // page is left unchanged, so a retry asks for the same page again.
        if (page == 1) Toast.makeText(getContext(), "查询失败", Toast.LENGTH_SHORT).show();
        else resultAdapter.loadMoreFail();
    }
}
