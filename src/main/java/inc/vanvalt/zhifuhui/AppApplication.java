package inc.vanvalt.zhifuhui;

import android.app.Application;
import android.content.Context;

/**
 * appContext is set in onCreate; LoginConstants, NetUtil and ToastUtils read it.
 */
public class AppApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
