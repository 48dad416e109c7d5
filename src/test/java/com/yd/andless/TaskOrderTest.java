/*
 * Checks the task order list and detail against the server: a titled list that pages up with a
 * failed load in between, a refresh back to one page, the detail of a tapped row, and a detail
 * refused for another user's id.
 */
package com.yd.andless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yd.andless.activity.mine.MyTaskOrderActivity;
import com.yd.andless.activity.mine.TaskOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TaskOrderTest extends ServerTest {

    @Test
    public void listPagesAndOpensDetail() throws Exception {
        login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTaskOrderActivity.class).putExtra("type", 1);
        MyTaskOrderActivity activity = Robolectric.buildActivity(MyTaskOrderActivity.class, intent).setup().get();
        assertEquals("任务工单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        View refresh = activity.findViewById(R.id.refreshLayout);
        until(() -> rows(list) == 10);
        // The names run RW001 to RW010, i + 1 padded to three digits by %03d; i = 0 gives RW001.
        for (int i = 0; i < 10; i++) assertEquals(String.format("任务工单：RW%03d", i + 1), row(list, i, R.id.tv_name));

        // Two more rows make 12: ten from page one and two from page two.
        loadMoreAfterFailure(refresh, list, 12);
        assertEquals("任务工单：RW012", row(list, 11, R.id.tv_name));
        row(list, 0, R.id.tv_name);
        // row just scrolled to the top, which a pull down needs before it refreshes.
        pull(refresh, 300);
        until(() -> rows(list) == 10);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TaskOrderDetailActivity detail = next(activity, TaskOrderDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_content);
        until(() -> content.getText().length() > 0);
        // Row 1 is the second order, RW002.
        assertTrue(content.getText().toString().contains("工单编号：RW002"));
        assertTrue(content.getText().toString().contains("幸福路2号"));
    }

    @Test
    public void anotherUsersOrderIsNotFound() throws Exception {
        login("1");
        // Id 16 is asked for as user 1; the server matches user_id on detail calls too, so it
        // finds nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskOrderDetailActivity.class).putExtra("type", 1).putExtra("id", "16");
        Robolectric.buildActivity(TaskOrderDetailActivity.class, intent).setup();
        until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
