/*
 * Null-safe blank test; a blank url makes FrameworkController post.
 */
package cymenex.utils;

public class StringUtils {

	/**
	 * null、空串或只有空白时为 true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
