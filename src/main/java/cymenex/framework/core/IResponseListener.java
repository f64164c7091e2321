/*
 * Callback pair; FrameworkController calls one or the other according to the response's isError
 * flag.
 */
package cymenex.framework.core;

/**
 * 请求结果回调，都在主线程调用
 */
public interface IResponseListener {

	void onSuccess(MResponse mResponse);

	void onError(MResponse mResponse);
}
