/*
 * Checks the project report screen, a pager of status tabs whose page fragments are reached
 * through the fragment manager: the list on each tab, the failure reason on the detail, EventBus
 * unregistering on destroy, and a search that narrows only the current tab, holds through
 * load-more and is dropped by refresh.
 */
package com.yd.andless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.andless.activity.mine.MyProjectReportActivity;
import com.yd.andless.activity.mine.ProjectReportDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ProjectReportTest extends ServerTest {

    private MyProjectReportActivity activity;

    private RecyclerView tab(int pos) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(pos);
        // Runs the page switch and any fragment creation it posts before the page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page(pos).findViewById(R.id.rv_list);
        // Waits both for rows and for the loading dialog to close, so the tab's load has ended
        // before the list is used.
        until(() -> rows(list) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    private View page(int pos) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, a colon and
        // the page's item id, which is its position by default, so the page is found without
        // holding the adapter.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos).getView();
    }

    private String reasonShown(RecyclerView list) throws InterruptedException {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A screen left before its reply comes drops the reply.
        Robolectric.buildActivity(ProjectReportDetailActivity.class, shadowOf(activity).peekNextStartedActivity()).create().destroy();
        ProjectReportDetailActivity detail = next(activity, ProjectReportDetailActivity.class);
        TextView reason = detail.findViewById(R.id.et_reason);
        // The company name filling in marks that the detail's reply has arrived.
        until(() -> ((TextView) detail.findViewById(R.id.et_company_name)).length() > 0);
        // null stands for a hidden reason row.
        return detail.findViewById(R.id.rl_reason).getVisibility() == View.VISIBLE ? reason.getText().toString() : null;
    }

    @Test
    public void tabsListTheirStatusAndOpenDetail() throws Exception {
        login("1");
        ActivityController<MyProjectReportActivity> shown = Robolectric.buildActivity(MyProjectReportActivity.class).setup();
        activity = shown.get();
        assertEquals(10, rows(tab(0)));
        RecyclerView passed = tab(1);
        assertEquals(1, rows(passed));
        assertEquals("医院门禁", row(passed, 0, R.id.tv_name));
        RecyclerView failed = tab(2);
        assertEquals("2026-10-15  未通过", row(failed, 0, R.id.tv_status));
        assertEquals("资料不全", reasonShown(failed));
        assertEquals(null, reasonShown(passed));
        assertEquals(10, rows(tab(0)));
        // Taken before destroy so the same instance can be checked after it.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        shown.destroy();
        assertFalse(EventBus.getDefault().isRegistered(first));
    }

    @Test
    public void searchNarrowsOneTabAndKeepsKeywordForMore() throws Exception {
        login("1");
        activity = Robolectric.buildActivity(MyProjectReportActivity.class).setup().get();
        RecyclerView under = tab(0);
        activity.findViewById(R.id.img_serarch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search).getVisibility());
        ((EditText) activity.findViewById(R.id.et_search)).setText("园区");
        activity.findViewById(R.id.text_search).performClick();
        until(() -> rows(under) == 2);
        assertEquals("智慧园区二期", row(under, 1, R.id.tv_name));

        View refresh = page(0);
        // Loads more with the keyword still set; the two matches fill page one, so page two adds
        // nothing and the count stays 2.
        pull(refresh, -300);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, rows(under));
        // A pull down refreshes without the keyword, bringing back a full page of 10.
        pull(refresh, 300);
        until(() -> rows(under) == 10);
        // The other tab's list is untouched by the search.
        assertEquals(1, rows(tab(1)));
    }
}
