package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.AppDatabase;
import com.github.tvbox.osc.R;
import com.lorretec.BaseQuickAdapter;
import com.lorretec.BaseViewHolder;

import java.util.ArrayList;

/** Rows of the history and favourites screens; in edit mode each shows its delete mark. */
public class RecordAdapter extends BaseQuickAdapter<AppDatabase.Record, BaseViewHolder> {
    /**
     * Read by convert, so a change shows only after the rows are redrawn.
     */
    public boolean delMode;

    public RecordAdapter() {
        super(R.layout.item_record, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, AppDatabase.Record record) {
        holder.setText(R.id.tvName, record.name);
        // A null note is shown as empty text.
        holder.setText(R.id.tvNote, record.playNote == null ? "" : record.playNote);
        holder.setVisible(R.id.tvDel, delMode);
    }
}
