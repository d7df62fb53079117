/*
 * Lists the history table and supplies initList, which the favourites screen reuses. initList
 * loads the table's rows, newest first, into a RecordAdapter. On each tap it either deletes the
 * record or opens DetailActivity with the record's vodId, sourceKey and name. toggleEditMode and
 * clearAll act on that same adapter.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.AppDatabase;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.ActionClickListener;
import com.lorretec.ClickHandler;

import java.util.ArrayList;

/** The play history of the app's database; in edit mode a tap deletes a record, else opens it. */
public class HistoryActivity extends BaseActivity {
    public RecordAdapter adapter;
    private TextView editButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        adapter = initList(this, AppDatabase.HISTORY);
        editButton = findViewById(R.id.btnEdit);
        editButton.setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.btnClear).setOnClickListener(new ClickHandler(this, 1));
    }

    /** Lists the table's records on the screen's list; shared with the favourites screen. */
    static RecordAdapter initList(BaseActivity activity, String table) {
        RecordAdapter adapter = new RecordAdapter();
        // Loaded once here, so rows saved later by other screens show only when the screen is
        // created again.
        adapter.setNewData(AppDatabase.get().list(table));
        adapter.onItemClickListener = (a, view, position) -> {
            AppDatabase.Record record = (AppDatabase.Record) a.items.get(position);
            // The mode is read at tap time, so toggling it needs no new listener.
            if (adapter.delMode) {
                // The database row is deleted first, then the in-memory item; positions after it
                // shift, so the whole list is redrawn.
                AppDatabase.get().delete(table, record.id);
                a.items.remove(position);
                a.notifyDataSetChanged();
                return;
            }
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("id", record.vodId);
            intent.putExtra("sourceKey", record.sourceKey);
            // The name lets DetailActivity search the sources by title if the detail fails to
            // load.
            intent.putExtra("name", record.name);
            activity.startActivity(intent);
        };
        RecyclerView list = activity.findViewById(R.id.mGridView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return adapter;
    }

    public void toggleEditMode() {
        adapter.delMode = !adapter.delMode;
        editButton.setText(adapter.delMode ? "完成" : "编辑");
        adapter.notifyDataSetChanged();
    }

    /** Deletes every history record and empties the list. */
    public void clearAll() {
        // Clears the table before replacing the rows with an empty list, so nothing stale stays on
        // screen.
        AppDatabase.get().clear(AppDatabase.HISTORY);
        adapter.setNewData(new ArrayList<>());
    }
}
