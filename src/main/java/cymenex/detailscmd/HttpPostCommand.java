/*
 * Sends a command as a JSON POST to the fixed server path and parses the JSON reply into an
 * MResponse. prepare creates the request, addHeader sets headers and the body and records the
 * result Type from objParams, and getSuccessData uses that recorded Type when parsing. The
 * request's url is never read here.
 */
package cymenex.detailscmd;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

import cymenex.framework.cmds.BaseHttpCommand;
import cymenex.framework.core.MResponse;
import cymenex.utils.CommandConstants;
import cymenex.utils.GsonUtils;
import cymenex.utils.NetUtil;
import cymenex.utils.StringUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class HttpPostCommand extends BaseHttpCommand {

	/**
	 * Set in addHeader and read in getSuccessData; it is never cleared, so a request without
	 * objParams keeps the previous request's value.
	 */
	private Object objParam;

	@Override
	public void prepare() {

		HttpUriRequest httpRequest;

		httpRequest = new HttpPost(NetUtil.SERVER_PATH);
		setHttpRequest(httpRequest);
	}

	@Override
	public void addHeader() {
		super.addHeader();
		HttpPost httpPost = (HttpPost) getHttpRequest();
		httpPost.setHeader("Content-Type", "application/json");
		httpPost.setHeader("Accept", "application/json");
		httpPost.getParams().setParameter("ISO-8859-1", "utf-8");

		// For identify 5 with a blank token and no object, the body is {"command":5,"token":""};
		// the object key is left out when object is null, while token is present in both branches.
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringEntity requestStringEntity;
		try {
			map.put(CommandConstants.COMMAND_PARAM, getRequest().identify);
			if (StringUtils.isBlank(getRequest().token)) {
				map.put(CommandConstants.TOKEN_PARAM, "");
			} else {
				map.put(CommandConstants.TOKEN_PARAM, getRequest().token);
			}

			if (getRequest().object != null) {
				map.put(CommandConstants.PARAM, getRequest().object);
			}

			if (getRequest().objParams != null) {
				objParam = getRequest().objParams;
			}

			Gson gson = new Gson();
			if (NetUtil.networkLogOpen) {
				Log.e("HttpPostCommand", "request=" + gson.toJson(map));
			}

			requestStringEntity = new StringEntity(gson.toJson(map), "UTF-8");
			requestStringEntity.setContentType("application/json");
			httpPost.setEntity(requestStringEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setHttpRequest(httpPost);

	}

	@Override
	public MResponse getSuccessData(HttpResponse response) throws Exception {
		HttpEntity entity = response.getEntity();
		String retSrc = EntityUtils.toString(entity, "UTF-8");
		if (NetUtil.networkLogOpen) {
			Log.e("HttpPostCommand", "response=" + retSrc);
		}

		MResponse mResponse = GsonUtils.parseJson(retSrc, objParam);

		// parseJson leaves result null when the reply's status is false, so isError is true then
		// as well as when the parsed object itself is null.
		if (mResponse.result == null) {
			mResponse.isError = true;
		} else {
			mResponse.isError = false;
		}

		return mResponse;
	}

}
