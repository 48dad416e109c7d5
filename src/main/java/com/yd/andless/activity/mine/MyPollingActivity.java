/*
 * Tabbed list of inspections, one tab per entry of inspection_status, with each tab a fragment
 * given its position as the status to show. The type extra chooses both the title and the fragment
 * class: MyPollingFragment for 1 and MyMainTainFragment otherwise. Tab titles, adapter pages and
 * fragments all come from that one array, so they always have the same count.
 */
package com.yd.andless.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.yd.andless.R;
import com.yd.andless.fragment.mine.MyMainTainFragment;
import com.yd.andless.fragment.mine.MyPollingFragment;
import com.yd.common.ui.BaseActivity;
import com.yd.common.ui.TabPagerAdapter;

/** Inspections (type 1) or maintenance inspections (type 2), in one tab per status. */
public class MyPollingActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 1);
        setTitleBar(type == 1 ? "巡检" : "维保巡检");
        String[] titles = getResources().getStringArray(R.array.inspection_status);
        Fragment[] fragments = new Fragment[titles.length];
        // The fragment at pos sits under the tab at pos, and pos is the status index that the
        // detail screen and adapters also read from this array, so the array's order ties tabs to
        // status numbers.
        for (int pos = 0; pos < titles.length; pos++)
            fragments[pos] = type == 1 ? MyPollingFragment.newInstance(pos) : MyMainTainFragment.newInstance(pos);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Only the type is passed; a caller that omits it gets the plain inspection list, since
     * initView defaults to 1.
     */
    public static void newInstance(Activity activity, int type) {
        activity.startActivity(new Intent(activity, MyPollingActivity.class).putExtra("type", type));
    }
}
