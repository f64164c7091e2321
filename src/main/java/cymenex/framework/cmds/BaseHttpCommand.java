package cymenex.framework.cmds;

import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * One command runs one request: prepare builds the HttpUriRequest, addHeader completes it, then it
 * is sent and an HTTP 200 answer goes to getSuccessData.
 */
public abstract class BaseHttpCommand {

	private MRequest request;
	private MResponse response;
	private HttpUriRequest httpRequest;

	public abstract void prepare();

	/**
	 * No headers are common to both commands; each subclass sets its own after calling this.
	 */
	public void addHeader() {
	}

	public abstract MResponse getSuccessData(HttpResponse response) throws Exception;

	/**
	 * Another HTTP status or any exception gives an error response with a message. The client is
	 * not closed, so a GET result entity can still be read by the listener.
	 */
	public MResponse execute() {
		try {
			prepare();
			addHeader();
			HttpResponse httpResponse = newClient().execute(httpRequest);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				response = getSuccessData(httpResponse);
			} else {
				response = errorResponse("服务器错误(" + statusCode + ")");
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = errorResponse("网络请求失败，请稍后重试");
		}
		return response;
	}

	/**
	 * A client for http only (the app's urls are http). The default client builds httpclient's SSL socket
	 * factory, which needs AllowAllHostnameVerifier.INSTANCE; the platform's own older
	 * org.apache.http.conn.ssl classes win over the library's and lack it, so every request failed.
	 */
	private static CloseableHttpClient newClient() {
		return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
			RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
	}

	private MResponse errorResponse(String message) {
		MResponse errorResponse = new MResponse();
		errorResponse.identify = request.identify;
		errorResponse.isError = true;
		errorResponse.rspMessage = message;
		return errorResponse;
	}

	public MRequest getRequest() {
		return request;
	}

	public void setRequest(MRequest request) {
		this.request = request;
	}

	public MResponse getResponse() {
		return response;
	}

	public void setResponse(MResponse response) {
		this.response = response;
	}

	public HttpUriRequest getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(HttpUriRequest httpRequest) {
		this.httpRequest = httpRequest;
	}
}
