/*
 * Reads the server base URL once at class load, and asks the platform whether a network is
 * connected.
 */
package cymenex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Properties;

import inc.vanvalt.zhifuhui.AppApplication;

public class NetUtil {

	/**
	 * 服务器地址，取自 /assets/net.properties 的 server.path，如 http://localhost:8700/
	 */
	public static String SERVER_PATH;

	/**
	 * 是否打印请求和返回的日志
	 */
	public static boolean networkLogOpen = false;

	static {
		Properties pro = new Properties();
		try {
			pro.load(NetUtil.class.getResourceAsStream("/assets/net.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If load failed, the Properties are empty, so SERVER_PATH is null and callers building
		// URLs from it get no server.
		SERVER_PATH = pro.getProperty("server.path");
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkConnected() {
		// appContext must already be set by AppApplication.onCreate before this runs.
		ConnectivityManager manager = (ConnectivityManager) AppApplication.appContext
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return networkInfo != null && networkInfo.isConnected();
	}
}
