/*
 * Dialog fragment whose three texts travel in its arguments Bundle and are read back in
 * onCreateDialog to build an AlertDialog with confirm and cancel buttons, each tap forwarded to
 * the listener.
 */
package thirds.vanvalt.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A message with a confirm and a cancel button, which call the listener's
 * doPositiveListener and doNegativeListener.
 */
public class CommonDialogFragment extends DialogFragment {

	private CommonDialogListener listener;

	public interface CommonDialogListener {
		void doPositiveListener();

		void doNegativeListener();
	}

	/**
	 * Use this factory rather than the constructor, so the arguments are set before the fragment
	 * is shown.
	 */
	public static CommonDialogFragment newInstance(String msg, CommonDialogListener listener, String confirmStr, String cancelStr) {
		CommonDialogFragment fragment = new CommonDialogFragment();
		Bundle args = new Bundle();
		args.putString("msg", msg);
		args.putString("confirmStr", confirmStr);
		args.putString("cancelStr", cancelStr);
		fragment.setArguments(args);
		// Not kept in the arguments, so a recreated dialog has no listener.
		fragment.listener = listener;
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Texts are read from the arguments here rather than cached in fields, so a dialog rebuilt
		// by the fragment manager shows the same message and buttons.
		Bundle args = getArguments();
		return new AlertDialog.Builder(getActivity())
			.setMessage(args.getString("msg"))
			.setPositiveButton(args.getString("confirmStr"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// With no listener the tap only dismisses the dialog, as AlertDialog buttons
					// do by default.
					if (listener != null) {
						listener.doPositiveListener();
					}
				}
			})
			.setNegativeButton(args.getString("cancelStr"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.doNegativeListener();
					}
				}
			})
			.create();
	}
}
