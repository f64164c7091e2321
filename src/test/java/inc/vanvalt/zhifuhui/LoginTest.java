/*
 * Drives the login, register and password-reset screens with Robolectric by typing into fields,
 * tapping buttons and reading toasts. It then checks what LoginConstants holds after a successful
 * login. Each of the register and reset flows ends with a login through a fresh LoginActivity, so
 * a new or changed password counts only if that login accepts it. Helpers open a screen by tapping
 * its entry on LoginActivity and replaying the intent that activity started. The verification code
 * is read from the latest SMSSDK log entry.
 */
package inc.vanvalt.zhifuhui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.FindPasswordActivity;
import inc.vanvalt.zhifuhui.views.LoginActivity;
import inc.vanvalt.zhifuhui.views.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launcher, login, register and password reset, each from its screen. */
public class LoginTest extends AppTestCase {

    @Test
    public void launcherActivityIsLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test asks the package manager for the launch intent, so it follows the manifest
        // rather than naming the activity. A package with no launcher entry gives null here, and
        // the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starts whichever class the launch intent names. asSubclass throws ClassCastException if
        // that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof LoginActivity);
        assertEquals("登录", text(activity, R.id.toolbar_title_common));
    }

    @Test
    public void logInChecksFieldsAndPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are still empty, so the first tap must be refused on the screen with the
        // empty-field toast.
        tap(activity.findViewById(R.id.btn_login));
        assertEquals("用户名或密码为空", ShadowToast.getTextOfLatestToast());

        tryLogIn(activity, PHONE, "000000");
        // A wrong password is reported by a toast and the screen stays open, so the retry below
        // runs on the same activity.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        tryLogIn(activity, PHONE, PASSWORD);
        // Success shows as the activity finishing and as MainActivity being the next started
        // intent.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The uid, name and invite code are filled in by the login itself; none of them was typed.
        assertEquals(UID, LoginConstants.getUid());
        assertEquals("张三", LoginConstants.getName());
        assertEquals("IC10001", LoginConstants.getInviteCode());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        ActivityController<RegisterActivity> screen = open(R.id.btn_register, RegisterActivity.class);
        RegisterActivity activity = screen.get();
        type(activity, R.id.edit_phone, "13800000099");
        tap(activity.findViewById(R.id.btn_sms_msg));
        waitFor(() -> "验证码发送成功，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_verificationCode, smsCode());
        type(activity, R.id.et_passWord, "abc123");
        // The repeated password differs by one character, so the register tap must stop at the
        // mismatch toast without finishing.
        type(activity, R.id.et_rePassWord, "abc124");
        type(activity, R.id.et_nickname, "王小二");
        tap(activity.findViewById(R.id.btn_register));
        assertEquals("两次输入的密码不一致请重新输入", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_rePassWord, "abc123");
        tap(activity.findViewById(R.id.btn_register));
        waitFor(activity::isFinishing);
        // Closing the controller runs the rest of the screen's lifecycle before a new
        // LoginActivity is built.
        screen.close();
        // Logging in with the new account shows that it exists with the chosen password and
        // nickname.
        logInAs("13800000099", "abc123");
        assertEquals("王小二", LoginConstants.getName());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        ActivityController<FindPasswordActivity> screen = open(R.id.tv_forget_password, FindPasswordActivity.class);
        FindPasswordActivity activity = screen.get();
        type(activity, R.id.edit_find_phone, "13800000002");
        tap(activity.findViewById(R.id.btn_find_msg));
        waitFor(() -> "验证码发送成功，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_find_verificationCode, smsCode());
        type(activity, R.id.et_find_passWord, "newpass");
        type(activity, R.id.et_find_repassword, "newpass");
        tap(activity.findViewById(R.id.btn_finish));
        waitFor(activity::isFinishing);
        screen.close();

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The old password must now be refused: a toast appears and no activity is started.
        tryLogIn(old, "13800000002", "654321");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
        logInAs("13800000002", "newpass");
        assertEquals("李四", LoginConstants.getName());
    }

    /** Logs in through LoginActivity and waits for MainActivity to be started. */
    private static void logInAs(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tryLogIn(activity, phone, password);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a view of LoginActivity and starts the screen it opens (closed by the test once finished). */
    private static <T extends Activity> ActivityController<T> open(int id, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(id));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Replays the captured intent so the new screen sees any extras LoginActivity put on it.
        // The controller is returned so the caller can close it.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Uses LoginActivity's field and button ids, so it only works on that screen.
     */
    private static void tryLogIn(Activity activity, String phone, String password) {
        type(activity, R.id.et_userName, phone);
        type(activity, R.id.et_passWord, password);
        tap(activity.findViewById(R.id.btn_login));
    }

    /** The code of the latest text message the SMS stand-in logged. */
    private static String smsCode() {
        // Reads the last entry under the tag, so the code comes from the most recent send. With no
        // entries, get(-1) throws IndexOutOfBoundsException.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String message = logs.get(logs.size() - 1).msg;
        // Keeps the last six characters, so a message ending in 482913 gives 482913. A message
        // shorter than six throws StringIndexOutOfBoundsException.
        return message.substring(message.length() - 6);
    }

    /**
     * The cast is unchecked, so the id must name an EditText on that activity.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
