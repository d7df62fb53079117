package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.HomeTabBean;
import com.github.tvbox.osc.bean.ParseBean;
import com.lorretec.BaseQuickAdapter;
import com.lorretec.MultiTypeAdapter;
import com.lorretec.SortComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(BaseQuickAdapter<?, ?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void rowsBindTheirItemsAndReportClicks() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        MultiTypeAdapter filters = new MultiTypeAdapter(2);
        filters.setNewData(new ArrayList<>(List.of("全部")));
        RecyclerView list = show(filters, new LinearLayoutManager(activity));
        assertEquals("全部", text(list, 0, R.id.filterValue).getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isFocusableInTouchMode());

        List<Object> tabs = new ArrayList<>(List.of(new HomeTabBean("电影", true, 2), new HomeTabBean("直播", false, 1)));
        tabs.sort(new SortComparator(2));
        MultiTypeAdapter tabAdapter = new MultiTypeAdapter(R.layout.item_home_tab, (ArrayList<Object>) tabs);
        int[] clicked = {-1, -1};
        tabAdapter.onItemChildClickListener = (a, v, position) -> clicked[0] = position;
        tabAdapter.onItemChildLongClickListener = (a, v, position) -> clicked[1] = position;
        list = show(tabAdapter, new LinearLayoutManager(activity));
        assertEquals("直播    (隐藏)    优先级1", text(list, 0, R.id.name).getText().toString());
        assertEquals("电影    (显示)    优先级2", text(list, 1, R.id.name).getText().toString());
        text(list, 1, R.id.name).performClick();
        text(list, 0, R.id.name).performLongClick();
        assertEquals(1, clicked[0]);
        assertEquals(0, clicked[1]);

        MultiTypeAdapter parses = new MultiTypeAdapter(4);
        parses.setNewData(new ArrayList<>(List.of(new ParseBean("默认", true), new ParseBean("备用", false))));
        list = show(parses, new LinearLayoutManager(activity));
        assertEquals(0xFF02F8E1, text(list, 0, R.id.tvParse).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, text(list, 1, R.id.tvParse).getCurrentTextColor());
        assertEquals("备用", text(list, 1, R.id.tvParse).getText().toString());

        MultiTypeAdapter words = new MultiTypeAdapter(7);
        words.setNewData(new ArrayList<>(Arrays.asList("一", "二", "三")));
        words.onItemClickListener = (a, v, position) -> clicked[0] = position;
        list = show(words, new LinearLayoutManager(activity));
        assertEquals("三", text(list, 2, R.id.tvSearchWord).getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, clicked[0]);
    }

    @Test
    public void gridGivesTheLoadMoreRowTheFullSpan() {
        MultiTypeAdapter words = new MultiTypeAdapter(7);
        words.setNewData(new ArrayList<>(Arrays.asList("一", "二", "三")));
        words.loadMoreListener = () -> { };
        GridLayoutManager grid = new GridLayoutManager(activity, 4);
        show(words, grid);
        assertEquals(4, words.getItemCount());
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(3));
    }
}
