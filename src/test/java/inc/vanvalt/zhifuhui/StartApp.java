/*
 * Starts BackendServer on the port from net.properties, launches the activity the manifest marks
 * as launcher with Robolectric, and prints the visible text of its first screen.
 */
package inc.vanvalt.zhifuhui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The README's start command: the backend stand-in on the port of server.path, then the launcher activity
 * from the manifest, printing what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.main(new String[0]);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is read from the launch intent's component, so changing the manifest's
        // launcher changes what is started.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE along with all its
     * children. EditText is tested first because it is also a TextView; it prints its hint in
     * brackets, while other text views print only non-empty text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
