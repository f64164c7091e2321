package cymenex.framework.core;

import java.util.HashMap;

/**
 * url is read only by GET; identify, token and object become the POST keys command, token and
 * object; objParams is the Type for list results.
 */
public class MRequest {

	public String url;
	public int identify;
	public String token;
	public HashMap<String, Object> object;
	public Object objParams;
}
