/*
 * Shows a screen with a back button and a title, and fills its single text view with the app's
 * version label read from PackageManager.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.base.MBaseActivity;

public class AboutUsActivity extends MBaseActivity {

    @BindView(R.id.tv_version_number)
    TextView versionNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate() so the flag is already set when the base class's
        // onCreate runs.
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("关于我们");
        ButterKnife.bind(this);
        versionNumber.setText(getVersion());
    }

    /**
     * Looks up this app's own package. On success the label is the fixed prefix followed by
     * versionName, so versionName "1.2.0" yields the prefix then 1.2.0. Any exception, such as the
     * package not being found, yields the fixed fallback text instead, so the caller never
     * receives null.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return "当前版本号：" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "没有找到版本号";
        }
    }

}
