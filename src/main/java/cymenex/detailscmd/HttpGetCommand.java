/*
 * Builds a GET request for a command, adds fixed headers and hands back the raw response entity.
 * prepare resolves the URL and stores the request; addHeader then casts that stored request to
 * HttpGet, so prepare must run before it. getSuccessData wraps the entity unparsed in a new
 * MResponse.
 */
package cymenex.detailscmd;

import android.util.Log;

import java.util.ArrayList;

import cymenex.framework.cmds.BaseHttpCommand;
import cymenex.framework.core.MResponse;
import cymenex.utils.NetUtil;
import cymenex.utils.StringUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicHeader;

public class HttpGetCommand extends BaseHttpCommand {

	private BasicHeader[] initHeaderParameters() {
		ArrayList<BasicHeader> list = new ArrayList<BasicHeader>();
		list.add(new BasicHeader("Cache-Control", "private"));
		list.add(new BasicHeader("Accept-Encoding",
				"application/json;charset='UTF-8'"));
		list.add(new BasicHeader("Content-Type",
				"application/json;charset='UTF-8'"));
		list.add(new BasicHeader("Cookie",
				"witon_cookies"));

		return list.toArray(new BasicHeader[list.size()]);
	}

	@Override
	public void prepare() {

		HttpUriRequest httpRequest;

		// Relative URLs are resolved against the server path
		if (StringUtils.isBlank(getRequest().url)
				|| getRequest().url.trim().indexOf("http://") >= 0
				|| getRequest().url.trim().indexOf("https://") >= 0) {
			httpRequest = new HttpGet(getRequest().url);
		} else {
			// A relative path such as "user/info" becomes SERVER_PATH followed by it; a blank url,
			// or one containing a scheme anywhere in it, is passed through unchanged.
			httpRequest = new HttpGet(NetUtil.SERVER_PATH + getRequest().url);
		}

		Log.i("HttpGetCommand", "url=" + httpRequest.getURI().toString());
		setHttpRequest(httpRequest);
	}

	@Override
	public void addHeader() {
		super.addHeader();
		HttpGet httpGet = (HttpGet) getHttpRequest();
		// setHeaders overwrites whatever headers the message already holds with the four from
		// initHeaderParameters.
		httpGet.setHeaders(initHeaderParameters());
		httpGet.getParams().setParameter("ISO-8859-1", "UTF-8");

		setHttpRequest(httpGet);
	}

	@Override
	public MResponse getSuccessData(HttpResponse response) throws Exception {
		setResponse(new MResponse());
		getResponse().result = response.getEntity();
		return getResponse();
	}

}
