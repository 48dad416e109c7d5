/*
 * Checks the inspection and maintenance lists of the polling screen, which picks its fragment
 * class from the type extra: listing and opening a detail, paging up after a failed load,
 * reloading when the tab is shown again, and pulling to refresh.
 */
package com.yd.andless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yd.andless.activity.mine.InspectionDetailActivity;
import com.yd.andless.activity.mine.MyPollingActivity;
import com.yd.andless.fragment.mine.MyMainTainFragment;
import com.yd.andless.fragment.mine.MyPollingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PollingTest extends ServerTest {

    /**
     * Set by firstTab and used afterwards to reach the pager and the detail it starts.
     */
    private MyPollingActivity activity;

    /** Opens the host screen for type and returns the first status tab's list. */
    private RecyclerView firstTab(int type, Class<?> fragment) {
        login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPollingActivity.class).putExtra("type", type);
        activity = Robolectric.buildActivity(MyPollingActivity.class, intent).setup().get();
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        // Type 1 must give MyPollingFragment and type 2 MyMainTainFragment as the first fragment.
        assertTrue(fragment.isInstance(first));
        return first.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void inspectionsListTheirTypeAndStatusAndOpenDetail() throws Exception {
        RecyclerView list = firstTab(1, MyPollingFragment.class);
        until(() -> rows(list) == 3);
        for (int i = 0; i < 3; i++) assertEquals("消防巡检" + (i + 1), row(list, i, R.id.tv_name));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        InspectionDetailActivity detail = next(activity, InspectionDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_content);
        until(() -> content.getText().length() > 0);
        assertEquals("名称：消防巡检3\n地点：园区3栋\n时间：2026-11-04 14:00\n状态：未完成", content.getText().toString());
    }

    @Test
    public void maintenancePagesUpAndRefreshes() throws Exception {
        RecyclerView list = firstTab(2, MyMainTainFragment.class);
        until(() -> rows(list) == 10);
        // Scrolls to the last row so the list can't scroll further down, which the refresh layout
        // needs before it loads more.
        row(list, 9, R.id.tv_name);
        loadMoreAfterFailure((View) list.getParent(), list, 12);
        assertEquals("电梯维保12", row(list, 11, R.id.tv_name));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        // Leaving the tab and coming back must reload it from its first page, so the two extra
        // rows go.
        until(() -> rows(list) == 10);
        row(list, 9, R.id.tv_name);
        pull((View) list.getParent(), -300);
        until(() -> rows(list) == 12);
        // Scrolls to the top, as a pull down refreshes only when the list can't scroll up.
        row(list, 0, R.id.tv_name);
        pull((View) list.getParent(), 300);
        until(() -> rows(list) == 10);
    }
}
