package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.tvbox.osc.AppDatabase;
import com.github.tvbox.osc.AppHost;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void records() {
        AppDatabase.closeAll();
        for (String table : new String[] {AppDatabase.HISTORY, AppDatabase.COLLECT}) {
            for (String name : new String[] {"电影甲", "电影乙"}) {
                AppDatabase.Record record = new AppDatabase.Record();
                record.sourceKey = "s1";
                record.vodId = name;
                record.name = name;
                AppDatabase.get().save(table, record);
            }
        }
    }

    private static List<String> texts(android.app.Activity activity) {
        ShadowLooper.idleMainLooper();
        return AppHost.texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void historyTogglesEditModeAndClearsOnlyOnConfirm() throws Exception {
        HistoryActivity activity = (HistoryActivity) AppHost.start("HistoryActivity");
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙")));
        assertFalse(texts(activity).contains("删除"));
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).contains("删除"));
        assertTrue(texts(activity).contains("完成"));

        activity.findViewById(R.id.btnClear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除所有记录吗?", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppDatabase.get().list(AppDatabase.HISTORY).size());

        activity.findViewById(R.id.btnClear).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(AppDatabase.get().list(AppDatabase.HISTORY).isEmpty());
        assertEquals(0, activity.adapter.getItemCount());
        assertFalse(texts(activity).contains("电影甲"));
        assertEquals(2, AppDatabase.get().list(AppDatabase.COLLECT).size());
    }

    @Test
    public void favouritesInEditModeDeleteTheTappedOne() throws Exception {
        CollectActivity activity = (CollectActivity) AppHost.start("CollectActivity");
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙")));
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).contains("删除"));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.mGridView);
        String kept = activity.adapter.items.get(1).name;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(kept, AppDatabase.get().list(AppDatabase.COLLECT).get(0).name);
        assertEquals(1, AppDatabase.get().list(AppDatabase.COLLECT).size());
        activity.findViewById(R.id.btnEdit).performClick();
        assertFalse(texts(activity).contains("删除"));
    }
}
