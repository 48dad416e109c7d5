/*
 * Drives the launch screen, login and main menu against the local server: the ad countdown, the
 * skip and image taps, a host with no server, the login checks, and the main menu's links with
 * their type extras. Time on the main looper is moved by hand with idleFor, while until waits out
 * replies that come from the server's thread.
 */
package com.yd.andless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.andless.activity.MainActivity;
import com.yd.andless.activity.account.LoginActivity;
import com.yd.andless.activity.launch.LaunchActivity;
import com.yd.andless.activity.mine.MyPollingActivity;
import com.yd.andless.activity.mine.MyProjectReportActivity;
import com.yd.andless.activity.mine.MyTaskOrderActivity;
import com.yd.andless.activity.web.WebViewActivity;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends ServerTest {

    private LaunchActivity launchWithAd() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Moves the main looper's clock one second so the delayed messages posted at start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView skip = launch.findViewById(R.id.tv_djs);
        until(() -> skip.getVisibility() == View.VISIBLE);
        return launch;
    }

    @Test
    public void adCountsDownThenOpensLogin() throws Exception {
        LaunchActivity launch = launchWithAd();
        ImageView image = launch.findViewById(R.id.image);
        until(() -> image.getDrawable() != null);
        TextView skip = launch.findViewById(R.id.tv_djs);
        // After each further second the label must step down once and no screen may have started
        // yet.
        for (String label : new String[]{"2 跳过", "1 跳过"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(label, skip.getText().toString());
            assertNull(shadowOf(launch).peekNextStartedActivity());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No user id is stored in this test, so the end of the countdown must open LoginActivity.
        next(launch, LoginActivity.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void noServerGoesOnAtOnce() throws Exception {
        // Nothing is served on this port; pointAtServer sets the host again before each test, so
        // the change stays in this one.
        Global.HeaderHOST = "http://127.0.0.1:1";
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Polls for the start instead of idling a set time, so the test doesn't rest on how long
        // the failed request takes.
        until(() -> shadowOf(launch).peekNextStartedActivity() != null);
        next(launch, LoginActivity.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipOpensMainForStoredUser() throws Exception {
        // A stored user id makes the skip lead to MainActivity rather than LoginActivity.
        login("1");
        LaunchActivity launch = launchWithAd();
        launch.findViewById(R.id.tv_djs).performClick();
        next(launch, MainActivity.class);
    }

    @Test
    public void imageOpensBannerPageAndStopsCountdown() throws Exception {
        LaunchActivity launch = launchWithAd();
        launch.findViewById(R.id.image).performClick();
        WebViewActivity web = next(launch, WebViewActivity.class);
        assertEquals("安防新品发布", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.example.com/news/1", shadowOf(web.<android.webkit.WebView>findViewById(R.id.web)).getLastLoadedUrl());
        // next already took the web view intent off the queue, so any start seen after five more
        // seconds would come from a countdown that kept running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(launch).peekNextStartedActivity());
    }

    @Test
    public void loginChecksFieldsAndPasswordThenStoresUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        account.setText("zhangsan");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown at all: the empty-field check returns before any loading dialog
        // appears.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);

        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password reaches the server, whose error message the screen shows as a toast.
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PrefsUtil.getUserId(login));

        password.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertEquals("1", PrefsUtil.getUserId(login));
    }

    @Test
    public void mainEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btn_task_order, R.id.btn_maintain_order, R.id.btn_project_report, R.id.btn_polling, R.id.btn_maintain};
        Class<?>[] screens = {MyTaskOrderActivity.class, MyTaskOrderActivity.class, MyProjectReportActivity.class, MyPollingActivity.class, MyPollingActivity.class};
        // Parallel arrays giving each entry's button, expected screen and expected type extra; a 0
        // also matches an intent with no type at all, as 0 is the default passed to getIntExtra.
        int[] types = {1, 2, 0, 1, 2};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            android.content.Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
    }
}
