/*
 * Checks that external storage is mounted and creates directories on it.
 */
package cymenex.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	/**
	 * 拍照和裁剪图片的存放目录
	 */
	public static String imageCachePath = Environment.getExternalStorageDirectory().getPath()
		+ "/zhifuhui/imageCache";

	/**
	 * SD卡是否可用
	 */
	public static boolean sdcardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 创建目录，返回目录是否存在
	 */
	public static boolean createDir(String path) {
		File dir = new File(path);
		// An existing directory returns true without calling mkdirs; a path that already exists as
		// a file gives false.
		return dir.isDirectory() || dir.mkdirs();
	}
}
