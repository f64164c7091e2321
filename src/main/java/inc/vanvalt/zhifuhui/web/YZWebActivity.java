/*
 * Shows a shop's web pages in a YouzanBrowser under a fixed toolbar title and loads one fixed
 * homepage address as soon as the view is bound. The system back key and the toolbar home button
 * follow the same rule: the browser's pageGoBack is tried first, and the base back handling runs
 * only when it returns false. Activity results go to the base class first and are then passed to
 * the browser's isReceiveFileForWebView check.
 */
package inc.vanvalt.zhifuhui.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youzan.sdk.web.plugin.YouzanBrowser;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.base.MBaseActivity;

public class YZWebActivity extends MBaseActivity{
    @BindView(R.id.yz_webview)  YouzanBrowser webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zfh_youzan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn=true;
        super.onCreate(savedInstanceState);
        setToolBarText("支付汇商城");
        // Binding follows super.onCreate; the loadUrl call below needs webView set.
        ButterKnife.bind(this);
        webView.loadUrl("https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
    }

    @Override
    public void onBackPressed() {
        boolean hasPageGoBack = webView.pageGoBack();
        if (!hasPageGoBack) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The toolbar home button gets the same back handling as onBackPressed, and the item
            // is reported as handled (true) on both paths.
            case android.R.id.home: {
                boolean hasPageGoBack = webView.pageGoBack();
                if (!hasPageGoBack) {
                    // Calls the base back handler directly, skipping this class's override, which
                    // would try pageGoBack a second time.
                    super.onBackPressed();
                }
            }
            break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView.isReceiveFileForWebView(requestCode, data)) {
            return;
        }
    }
}
