/*
 * Project report list with a search bar. ButterKnife binds the fields in BaseActivity.onCreate
 * before initView runs, which is why initView can use them. initView builds one tab per entry of
 * project_status, each a MyProjectReportFragment for that position. A search does not query the
 * server here; it posts a ProjectSearchEvent on the default EventBus with the current tab position
 * and the trimmed text, and leaves the rest to subscribers. The title row and the search row swap
 * visibility, so only one shows at a time.
 */
package com.yd.andless.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.andless.R;
import com.yd.andless.event.ProjectSearchEvent;
import com.yd.andless.fragment.mine.MyProjectReportFragment;
import com.yd.common.ui.BaseActivity;
import com.yd.common.ui.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/** Project reports in one tab per status (0 under review, 1 passed, 2 not passed), with a search. */
public class MyProjectReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_record_title)
    TextView tv_title;
    @BindView(R.id.img_serarch)
    ImageView img_serarch;
    @BindView(R.id.rl_show_info)
    RelativeLayout rl_show_info;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_project_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("项目报备");
        String[] titles = getResources().getStringArray(R.array.project_status);
        Fragment[] fragments = new Fragment[titles.length];
        for (int pos = 0; pos < titles.length; pos++) fragments[pos] = MyProjectReportFragment.newInstance(pos);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.text_search)
    void initEventSearch() {
        // getCurrentItem gives the visible tab, so the event names the status list the search is
        // for; an empty box posts an empty string, not null.
        EventBus.getDefault().post(new ProjectSearchEvent(viewPager.getCurrentItem(), et_search.getText().toString().trim()));
    }

    @OnClick(R.id.img_serarch)
    void showSearch() {
        // Swaps the title row for the search row; exit swaps them back without clearing the typed
        // text, so reopening the search shows the last query.
        rl_show_info.setVisibility(View.GONE);
        rl_search.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_search__back)
    void exit() {
        rl_search.setVisibility(View.GONE);
        rl_show_info.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back_finish)
    void onViewClicked() {
        // Closes the screen from the custom header, which this layout has in place of the shared
        // bar that setTitleBar wires.
        finish();
    }
}
