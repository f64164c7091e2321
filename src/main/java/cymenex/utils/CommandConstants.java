/*
 * Key names for the command JSON messages. HttpPostCommand builds its request body from
 * COMMAND_PARAM, TOKEN_PARAM and PARAM; PARAM and RESULT_RESPONSE_PARAM share the value "object",
 * so requests and replies carry their payload under the same key.
 */
package cymenex.utils;

public class CommandConstants {
	public final static String PARAM = "object";
	public final static String RESULT_RESPONSE_PARAM = "object";

	public final static String COMMAND_PARAM = "command";
	public final static String TOKEN_PARAM = "token";
	public final static String SOFT_VERSION_PARAM = "softwareVersion";
	public final static String OS_VERSION_PARAM = "osVersion";
	public final static String DEVICE_ID_PARAM = "deviceId";
	public final static String MOBILE_TYPE_PARAM = "mobileType";
	public final static String PLATFORMTYPE_PARAM = "platformType";
	public final static String TIMESTAMP_PARAM = "timestamp";
	public final static String PLATFORMTYPE_ANDROID = "android";

	public final static String STATUS_RESPONSE_PARAM = "status";

	public final static String MESSAGE_CODE_PARAM = "code";

}
