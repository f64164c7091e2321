/*
 * Shows a web page whose address and toolbar title come from the launching Intent's "outLink" and
 * "title" extras. onCreate binds the views, configures the WebView and its two clients, and posts
 * the page load one second later. The Chrome client drives the progress bar. The WebView client
 * keeps link navigation inside the same view and hides the view when the page itself fails to
 * load. Back walks the WebView history before closing, and downloads are handed to other apps
 * through an ACTION_VIEW intent.
 */
package inc.vanvalt.zhifuhui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;

import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

/*
* 本类用于显示网页
*/
public class WebActivity extends MBaseActivity{
    /**
     * Both fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.wv_details)    WebView contentWebView;
    @BindView(R.id.web_progress2) ProgressBar webBar;
    private String title;
    private String outUrl;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        showToolBarBackBtn=true;
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and every later line of onCreate uses the bound views.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // getStringExtra returns null when an extra is absent, so title and outUrl may be null.
        outUrl= getIntent().getStringExtra("outLink");
        setToolBarText(title);
        contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格，为0就是不给滚动条一点空间
        contentWebView.setBackgroundColor(Color.TRANSPARENT); // 网页背景色 设置透明
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps every followed link
                // inside the activity instead of opening another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {//错误页面
                super.onReceivedError(view, request, error);
                // An error of the page itself hides the WebView and leaves the area blank; a failed
                // image or script leaves the page shown.
                if (request.isForMainFrame()) {
                    contentWebView.setVisibility(View.GONE);
                }
            }
        });

        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    webBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    // Below 100 the value goes straight to the bar, matching a ProgressBar's
                    // default maximum of 100.
                    webBar.setProgress(progress);//更新进度
                }
            }
        });
        // JavaScript and DOM storage are enabled. Wide viewport with overview mode fits the page
        // width to the screen, and pinch zoom stays available while the on-screen zoom buttons are
        // hidden.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setBuiltInZoomControls(true);  //support zoom
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.getSettings().setUseWideViewPort(true);
        contentWebView.getSettings().setDomStorageEnabled(true);
        // Downloads are not saved here. The link is handed to whichever app handles ACTION_VIEW
        // for that URI; without one a toast says so.
        contentWebView.setDownloadListener(downloadListener);
        // Posting through the view runs the load on the main thread after onCreate has returned.
        contentWebView.postDelayed(new Runnable() {//延1秒后加载
            @Override
            public void run() {
                contentWebView.loadUrl(outUrl);
            }
        },1000);
    }
    /*监听键盘*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /*监听返回键*/
    @Override
    public void onBackPressed() {
        if(contentWebView.canGoBack()){
            contentWebView.goBack();
        }else {
            // Until its history is exhausted, back steps through the visited pages.
            contentWebView.destroy();
            // Once history is empty the WebView is destroyed before finishing; onDestroy later
            // calls destroy on it again.
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Destroys the WebView however the activity ends, including paths that never pass through
        // onBackPressed.
        contentWebView.destroy();
        super.onDestroy();
    }
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        // Removes the WebView from the window's root view on every path that calls finish, before
        // the activity closes.
        view.removeView(contentWebView);
        super.finish();
    }
    /**
     * 设置下载监听
     **/
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Only the URL is used; user agent, content disposition, MIME type and length are
            // ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("没有可以打开此链接的应用");
            }
        }
    };
}
