/*
 * Loads a code-to-text table once, when the class is first used, then looks up messages by code.
 */
package cymenex.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 返回码对应的提示文字，取自 /assets/ResponseMessage.properties（UTF-8）
 */
public class MessageUtils {

	/**
	 * Holds whatever loaded; if load throws IOException it stays empty and every lookup returns
	 * null.
	 */
	private static Properties messages = new Properties();

	static {
		try {
			messages.load(new InputStreamReader(
				MessageUtils.class.getResourceAsStream("/assets/ResponseMessage.properties"), "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An unknown code gives null.
	 */
	public static String getMessage(String code) {
		return messages.getProperty(code);
	}
}
