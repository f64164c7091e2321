package cymenex.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Properties;

import cymenex.beantype.ListBeanAnnotation;
import cymenex.framework.core.MResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json的封装
 * 
 */
public class GsonUtils {

	/**
	 * 实体 --> Json
	 */
	public static String bean2JsonStr(Object obj) {
		Gson gson = new Gson();
		return gson.toJson(obj);
	}

	/**
	 * json -->实体
	 * 
	 * @param json
	 * @param reqObjParas 列表类型的结果所用的 Type，如 TypeToken.getParameterized(clsType, resultClsType) 的类型
	 * @return MResponse
	 * @throws JSONException
	 * @throws ClassNotFoundException
	 * @throws IOException
	 */
	public static MResponse parseJson(String json, Object reqObjParas) throws JSONException, IOException,
		ClassNotFoundException {
		MResponse data = new MResponse();
		JSONObject jb = new JSONObject(json);
		// getInt and getBoolean throw JSONException when the key is missing or not convertible.
		data.identify = jb.getInt("command");
		data.status = jb.getBoolean("status");
		data.code = jb.getInt("code");
		// get() throws when "object" is absent; a JSON null comes back as JSONObject.NULL, not
		// Java null, so it passes the check below and becomes "null", which Gson turns into a null
		// result.
		Object object = jb.get("object");
		if (data.status && object != null) {
			String reStr = jb.getString("object");
			data.result = convertJsonStr2ResultObj(reStr, data.identify, reqObjParas);
			// The message is looked up by code in both branches, so failures carry a message too.
			data.rspMessage = MessageUtils.getMessage(data.code + "");
		} else {
			data.result = null;
			data.rspMessage = MessageUtils.getMessage(data.code + "");
		}
		return data;
	}

	/**
	 * 把json转换成ResultObj对象，目标类由 IndicateProtocol.properties 中 indicate 对应的类名决定
	 * 
	 * @param jsonStr
	 * @param indicate
	 * @param reqObjParas
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Object convertJsonStr2ResultObj(String jsonStr, int indicate, Object reqObjParas)
		throws IOException, ClassNotFoundException {

		Gson gson = new Gson();
		String assetsName = "/assets/IndicateProtocol.properties";

		Properties pro = new Properties();
		// The properties file is reloaded on every call and maps the command number to a class
		// name, e.g. key "12".
		try (InputStream in = GsonUtils.class.getResourceAsStream(assetsName)) {
			pro.load(in);
		}

		String objName = pro.getProperty(indicate + "");
		// An unmapped command gives a null name, and Class.forName then throws.
		Class<?> object = Class.forName(objName);

		Object resultObj;
		// Every mapped class must carry ListBeanAnnotation, otherwise getAnnotation returns null
		// and this throws; reqObjParas must be a Type.
		if (object.getAnnotation(ListBeanAnnotation.class).Type() == ListBeanAnnotation.BEAN_TYPE.LIST // 如果该类为List类型
			&& reqObjParas != null) {
			resultObj = gson.fromJson(jsonStr, (Type) reqObjParas);
		} else {
			resultObj = gson.fromJson(jsonStr, object);
		}
		return resultObj;

	}
}
