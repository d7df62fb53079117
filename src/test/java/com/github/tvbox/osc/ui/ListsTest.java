/*
 * Exercises MultiTypeAdapter's view types, chosen by an int code or a layout id, inside a bare
 * RecyclerView. Each case binds a small data list, then checks the bound texts, colours, focus and
 * clicks. The grid case checks that an adapter with a load-more listener adds a trailing row
 * spanning every column.
 */
package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import android.app.*;
import android.content.pm.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.bean.*;
import com.lorretec.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Replacing the content view each time leaves only the newest list attached; its rows are laid
     * out once Ui.row idles the looper.
     */
    private RecyclerView show(MultiTypeAdapter adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return Ui.row(list, position).findViewById(id);
    }

    @Test
    public void rowsBindTheirItemsAndReportClicks() {
        // The touchscreen feature is declared before binding, because the focusable-in-touch-mode
        // assert below depends on it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        adapter.setNewData(new ArrayList<>(List.of("全部")));
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));
        assertEquals("全部", text(list, 0, R.id.filterValue).getText().toString());
        assertTrue(Ui.row(list, 0).isFocusableInTouchMode());

        List<Object> tabs = new ArrayList<>(List.of(new HomeTabBean("电影", true, 2), new HomeTabBean("直播", false, 1)));
        // SortComparator(2) puts the priority 1 tab ahead of the priority 2 tab, as the first row
        // assert shows; the layout-id constructor then takes the sorted list.
        tabs.sort(new SortComparator(2));
        adapter = new MultiTypeAdapter(R.layout.item_home_tab, (ArrayList<Object>) tabs);
        // Slot 0 records a child click and slot 1 a long click, so {1, 0} means the tap reached
        // row 1 and the long press reached row 0.
        int[] clicked = {-1, -1};
        adapter.onItemChildClickListener = (a, v, position) -> clicked[0] = position;
        adapter.onItemChildLongClickListener = (a, v, position) -> clicked[1] = position;
        list = show(adapter, new LinearLayoutManager(activity));
        assertEquals("直播    (隐藏)    优先级1", text(list, 0, R.id.name).getText().toString());
        assertEquals("电影    (显示)    优先级2", text(list, 1, R.id.name).getText().toString());
        text(list, 1, R.id.name).performClick();
        text(list, 0, R.id.name).performLongClick();
        assertArrayEquals(new int[] {1, 0}, clicked);

        adapter = new MultiTypeAdapter(4);
        adapter.setNewData(new ArrayList<>(List.of(new ParseBean("默认", true), new ParseBean("备用", false))));
        list = show(adapter, new LinearLayoutManager(activity));
        // The selected parse entry is drawn in an accent colour, and the unselected one in opaque
        // white.
        assertEquals(0xFF02F8E1, text(list, 0, R.id.tvParse).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, text(list, 1, R.id.tvParse).getCurrentTextColor());

        adapter = new MultiTypeAdapter(7);
        adapter.setNewData(new ArrayList<>(List.of("一", "二", "三")));
        adapter.onItemClickListener = (a, v, position) -> clicked[0] = position;
        list = show(adapter, new LinearLayoutManager(activity));
        assertEquals("三", text(list, 2, R.id.tvSearchWord).getText().toString());
        Ui.row(list, 2).performClick();
        assertEquals(2, clicked[0]);
    }

    @Test
    public void gridGivesTheLoadMoreRowTheFullSpan() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(7);
        adapter.setNewData(new ArrayList<>(List.of("一", "二", "三")));
        adapter.loadMoreListener = () -> { };
        GridLayoutManager grid = new GridLayoutManager(activity, 4);
        // Requesting a row forces layout. The count is three items plus the load-more row, so
        // position 3 spans all 4 columns while each data row spans 1.
        Ui.row(show(adapter, grid), 0);
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(3));
    }
}
