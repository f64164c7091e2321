package cymenex.framework.core;

/**
 * identify, status and code come from the keys command, status and code of the answer; result is
 * the parsed "object" and rspMessage the text for code. isError makes the controller call onError.
 */
public class MResponse {

	public int identify;
	public boolean status;
	public int code;
	public Object result;
	public String rspMessage;
	public boolean isError;
}
