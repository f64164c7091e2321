package cymenex;

import android.os.Handler;
import android.os.Looper;

import cymenex.detailscmd.HttpGetCommand;
import cymenex.detailscmd.HttpPostCommand;
import cymenex.framework.cmds.BaseHttpCommand;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.StringUtils;

/**
 * Runs each request as a new command on its own thread and hands the response to the listener on
 * the main thread.
 */
public class FrameworkController {

	private static FrameworkController instance;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized FrameworkController getInstance() {
		if (instance == null) {
			instance = new FrameworkController();
		}
		return instance;
	}

	/**
	 * A request with a url is a GET, any other is posted to the server path. commandId is not
	 * read.
	 */
	public void executeCommand(final IResponseListener listener, MRequest request, int commandId) {
		final BaseHttpCommand command;
		if (StringUtils.isBlank(request.url)) {
			command = new HttpPostCommand();
		} else {
			command = new HttpGetCommand();
		}
		command.setRequest(request);

		new Thread(new Runnable() {
			@Override
			public void run() {
				final MResponse response = command.execute();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (response.isError) {
							listener.onError(response);
						} else {
							listener.onSuccess(response);
						}
					}
				});
			}
		}).start();
	}
}
