/*
 * Gives fragments one lazily created progress dialog; the message is set only when the dialog is
 * first created, so later calls show that first message again.
 */
package thirds.vanvalt.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

public abstract class MBaseFragment extends Fragment {

	private ProgressDialog progressDialog;

	/**
	 * 显示进度提示
	 */
	protected void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage(msg);
		}
		progressDialog.show();
	}

	/**
	 * 关闭进度提示
	 */
	protected void closeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

}
