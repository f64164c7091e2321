/*
 * Base activity that sets the subclass's layout, makes the status bar translucent on KitKat and
 * later, and wires an optional toolbar with a back button. onCreate must set the content view
 * before configToolBar, because the toolbar is looked up in that layout. configToolBar reads
 * hasToolBar and showToolBarBackBtn during onCreate, so subclasses change them before
 * super.onCreate runs, for example in field initializers. A single progress dialog is created
 * lazily and reused.
 */
package thirds.vanvalt.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import inc.vanvalt.zhifuhui.R;

public abstract class MBaseActivity extends AppCompatActivity {

	protected boolean hasToolBar = true;
	protected boolean showToolBarBackBtn = true;
	protected Toolbar toolbar;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WindowManager.LayoutParams localLayoutParams = getWindow()
				.getAttributes();
			// ORing keeps every flag already set and adds translucent status.
			localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
		}
		configToolBar();
	}

	private void configToolBar() {
		toolbar = findViewById(R.id.toolbar_common);
		if (hasToolBar && null != toolbar) {
			setSupportActionBar(toolbar);
			if (showToolBarBackBtn) {
				getSupportActionBar()
					.setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	protected void setToolBarText(String label) {
		if (hasToolBar && null != toolbar) {
			ActionBar actionBar = getSupportActionBar();
			// The built-in title is hidden so that only the TextView inside the toolbar shows the
			// label.
			actionBar.setDisplayShowTitleEnabled(false);
			TextView textView = toolbar
				.findViewById(R.id.toolbar_title_common);
			textView.setText(label);
		}
	}

	/**
	 * 返回页面布局的资源ID
	 */
	protected abstract int getLayoutResId();

	/**
	 * 显示进度提示
	 */
	protected void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean onOptionsItemSelected = true;
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				FragmentManager fragmentManager = getSupportFragmentManager();
				if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
					Log.e(MBaseActivity.class.getSimpleName(), "*********(BACK)()。。。。。。。");
					// A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so home undoes
					// all added fragment transactions at once rather than one; only with an empty
					// stack does the activity finish.
					fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					return true;
				} else {
					Log.e(MBaseActivity.class.getSimpleName(), "********* Finish()。。。。。。。");
					finish();
				}
				break;
			default:
				onOptionsItemSelected = super.onOptionsItemSelected(item);
				break;
		}
		return onOptionsItemSelected;
	}
}
