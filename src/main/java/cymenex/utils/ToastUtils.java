package cymenex.utils;

import android.widget.Toast;

import inc.vanvalt.zhifuhui.AppApplication;

/**
 * Toasts from the application context; call on the main thread.
 */
public class ToastUtils {

	public static void showShort(String msg) {
		Toast.makeText(AppApplication.appContext, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(String msg) {
		Toast.makeText(AppApplication.appContext, msg, Toast.LENGTH_LONG).show();
	}
}
