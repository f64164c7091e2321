package inc.vanvalt.zhifuhui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.BackendServer;
import cn.smssdk.SMSSDK;
import cymenex.utils.NetUtil;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test class against the backend stand-in on a free port of this machine, starting logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** A user seeded in stubs/backend/data/data.json. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static final String UID = "10001";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        NetUtil.SERVER_PATH = "http://localhost:" + server.port() + "/";
        LoginConstants.cleanLoginData();
        LoginConstants.setName("");
        // SMS screens left open by an earlier test would otherwise still hear the SMS answers.
        SMSSDK.unregisterAllEventHandler();
    }

    /** Lets the main looper run what a test left, such as ButterKnife's re-enabling of taps. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the seeded user's login as LoginActivity does. */
    protected static void logIn() {
        LoginConstants.setUid(UID);
        LoginConstants.setIsLogined(true);
        LoginConstants.setUserName(PHONE);
        LoginConstants.setName("张三");
    }

    /** Runs the main looper until the condition holds; answers come back from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of a view as a finger does, through whatever lies over it in its parent. */
    protected static void touch(View view) {
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main pager away from tab and back, so tab's view is made again, then away once more before that view's
     * load is answered, and back once it is.
     */
    protected static void remakeTab(ViewPager pager, int tab, int away) throws Exception {
        pager.setCurrentItem(away, false);
        pager.setCurrentItem(tab, false);
        Dialog loading = ShadowDialog.getLatestDialog();
        pager.setCurrentItem(away, false);
        waitFor(() -> !loading.isShowing());
        pager.setCurrentItem(tab, false);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
