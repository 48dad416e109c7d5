/*
 * Shows a launch screen that requests an advertisement one second after creation and then sends
 * the user to the login screen or the main screen. init schedules the request through handler. A
 * successful response with an image starts a three-tick countdown through mHandler and runnable,
 * while an empty image path or a failed request routes at once. Clicks on the image open the ad
 * link, and clicks on the countdown text skip ahead. Every route picks login when the stored user
 * id is empty, otherwise forwards the launch intent's type extra to the main screen, and then
 * finishes this activity.
 */
package com.yd.andless.activity.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yd.andless.R;
import com.yd.andless.activity.MainActivity;
import com.yd.andless.activity.account.LoginActivity;
import com.yd.andless.activity.web.WebViewActivity;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.BannerModel;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.utils.DeviceUtil;
import com.yd.common.utils.ImageUtils;

import org.json.JSONObject;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Countdown label, which also acts as the skip button handled in onViewClicked.
     */
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Seconds left before leaving the ad. It is set to 3 only when an ad image is shown and
     * lowered by one on each tick of runnable.
     */
    private int countdown;
    /**
     * Any message delivered here starts the advertisement request. init posts message 0 with a one
     * second delay, and onDestroy clears it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getAdvertisement();
        }
    };
    Handler mHandler = new Handler();
    /**
     * One countdown tick, posted on mHandler every second. With countdown at 3 the label reads 2,
     * then 1, then 0, and the third tick routes onward, so the ad stays about three seconds unless
     * it is skipped or clicked.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvDjs.setText(countdown + " 跳过");
                }
            });
            // Routing finishes the activity and posts no further tick, so the loop ends here.
            if (countdown == 0) {
                if (PrefsUtil.getUserId(LaunchActivity.this).equals(""))
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                else {
                    Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
                    intent1.putExtra("type", getIntent().getStringExtra("type"));
                    startActivity(intent1);
                }
                finish();

            } else {
                // Reposts itself; removing runnable from mHandler is what stops the chain.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Saves the device's measured status bar height through PrefsUtil.
        PrefsUtil.setStatusBarHeight(LaunchActivity.this, DeviceUtil.getStatusBarHeight(LaunchActivity.this));
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is brought to the front, this new instance closes at once instead
        // of repeating the launch flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(LaunchActivity.this);

        init();
    }

    /**
     * An empty image path or a failed request routes immediately, while a non-empty image shows
     * the ad and starts the countdown.
     */
    void getAdvertisement() {
        APIManager.getInstance().getAdvertisement(LaunchActivity.this, new APIManager.APIManagerInterface.common_object<BannerModel>() {
            @Override
            public void Success(Context context, BannerModel bannerModelData) {
                if (bannerModelData.getLitpic().equals("")) {
                    if (PrefsUtil.getUserId(LaunchActivity.this).equals(""))
                        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                    else {
                        Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
                        intent1.putExtra("type", getIntent().getStringExtra("type"));
                        startActivity(intent1);
                    }
                    finish();
                } else {
                    // Kept so that an image click can open the ad's link. It stays null until this
                    // point, so earlier image clicks do nothing.
                    bannerModel = bannerModelData;
                    tvDjs.setVisibility(View.VISIBLE);
                    countdown = 3;
                    // The image path from the response is joined to Global.HeaderHOST to form the
                    // full address.
                    ImageUtils.setImageGuide(LaunchActivity.this, image, Global.HeaderHOST + bannerModelData.getLitpic());
                    mHandler.postDelayed(runnable, 1000);
                }
            }

            @Override
            public void Failure(Context context, JSONObject jsonObject) {
                if (PrefsUtil.getUserId(LaunchActivity.this).equals(""))
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                else {
                    Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
                    intent1.putExtra("type", getIntent().getStringExtra("type"));
                    startActivity(intent1);
                }
                finish();
            }
        });
    }

    private BannerModel bannerModel;

    @OnClick({R.id.image, R.id.tv_djs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                if(bannerModel != null){
                    // Stops the countdown so the screen does not route away while the web view is
                    // open. This activity is not finished here.
                    mHandler.removeCallbacks(runnable);
                    WebViewActivity.newInstance(LaunchActivity.this,bannerModel.getTitle(),bannerModel.getLinks());
                }

                break;
            case R.id.tv_djs:
                if (PrefsUtil.getUserId(LaunchActivity.this).equals(""))
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                else {
                    Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
                    intent1.putExtra("type", getIntent().getStringExtra("type"));
                    startActivity(intent1);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes only when both the request code and the result code are 10; any other result is
        // ignored.
        if (10 == requestCode && 10 == resultCode) {
            if (PrefsUtil.getUserId(LaunchActivity.this).equals(""))
                startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
            else {
                Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
                intent1.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent1);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops any pending countdown tick or advertisement request so that no activity is
            // started after this one is destroyed.
            mHandler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }

    }
}
