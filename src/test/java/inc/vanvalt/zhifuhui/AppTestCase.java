package inc.vanvalt.zhifuhui;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;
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
}
