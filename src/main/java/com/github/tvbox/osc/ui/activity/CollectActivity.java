/*
 * Lists the favourites table through HistoryActivity.initList, which owns the tap behaviour, and
 * flips the shared adapter's delete mode.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.AppDatabase;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.ActionClickListener;

/** The favourites of the app's database; in edit mode a tap deletes one, else opens it. */
public class CollectActivity extends BaseActivity {
    public RecordAdapter adapter;
    private TextView editButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        adapter = HistoryActivity.initList(this, AppDatabase.COLLECT);
        editButton = findViewById(R.id.btnEdit);
        editButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    public void toggleEditMode() {
        // initList's listener reads delMode on each tap, so flipping it here changes what the next
        // tap does; the redraw lets rows show the mode.
        adapter.delMode = !adapter.delMode;
        editButton.setText(adapter.delMode ? "完成" : "编辑");
        adapter.notifyDataSetChanged();
    }
}
