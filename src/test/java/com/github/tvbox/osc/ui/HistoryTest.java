package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import android.app.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.ui.activity.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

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

    private static List<String> texts(Activity activity) {
        return Ui.texts(activity.getWindow().getDecorView());
    }

    private static AlertDialog askToClear(Activity activity) {
        activity.findViewById(R.id.btnClear).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void historyTogglesEditModeAndClearsOnlyOnConfirm() throws Exception {
        HistoryActivity activity = (HistoryActivity) AppHost.start("HistoryActivity");
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙")));
        assertFalse(texts(activity).contains("删除"));
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).containsAll(List.of("删除", "完成")));

        AlertDialog dialog = askToClear(activity);
        assertEquals("确定要删除所有记录吗?", Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppDatabase.get().list(AppDatabase.HISTORY).size());
        askToClear(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppDatabase.get().list(AppDatabase.HISTORY).isEmpty());
        assertFalse(texts(activity).contains("电影甲"));
        assertEquals(2, AppDatabase.get().list(AppDatabase.COLLECT).size());
    }

    @Test
    public void favouritesInEditModeDeleteTheTappedOne() throws Exception {
        CollectActivity activity = (CollectActivity) AppHost.start("CollectActivity");
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙", "删除")));
        String kept = activity.adapter.items.get(1).name;
        Ui.row(activity.findViewById(R.id.mGridView), 0).performClick();
        assertEquals(List.of(kept), List.of(AppDatabase.get().list(AppDatabase.COLLECT).stream().map(r -> r.name).toArray()));
        activity.findViewById(R.id.btnEdit).performClick();
        assertFalse(texts(activity).contains("删除"));
    }
}
