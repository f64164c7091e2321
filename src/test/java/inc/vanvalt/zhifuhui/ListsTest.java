/*
 * Drives the list screens, the web page screen and a framework GET against the backend that
 * AppTestCase starts. tapRow opens a screen, waits until the server's rows reach its adapter,
 * checks one row's text, taps it and returns the Intent that was started; opensPage adds checks
 * that this Intent targets WebActivity with the row's title and link. The web tests call the
 * shadow WebView's client and download callbacks by hand and push history entries themselves.
 */
package inc.vanvalt.zhifuhui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import inc.vanvalt.zhifuhui.views.CommonProblemActivity;
import inc.vanvalt.zhifuhui.views.CommonProblemItemActivity;
import inc.vanvalt.zhifuhui.views.HandBrushActivity;
import inc.vanvalt.zhifuhui.views.PosActivity;
import inc.vanvalt.zhifuhui.views.SoftwareDownloadActivity;
import inc.vanvalt.zhifuhui.web.WebActivity;
import inc.vanvalt.zhifuhui.web.YZWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list screens, the web page screens and a GET through the framework.
 */
public class ListsTest extends AppTestCase {
    /**
     * Base of every link the seeded rows carry; opensPage compares each started Intent's outLink
     * with SITE plus the row's path.
     */
    private static final String SITE = "http://www.paydemo.example/";

    /** Each list shows the server's rows; a tap opens the row's page, or a problem's text. */
    @Test
    public void listRowsOpenTheirPageOrText() throws Exception {
        logIn();
        // Arguments: screen, list id, row text id, expected row count, tapped row index, its name
        // and the path after SITE; here 2 rows, and the second (index 1) is tapped.
        opensPage(HandBrushActivity.class, R.id.gv_handBrush, R.id.tv_hands_sum, 2, 1, "音频手刷 V3", "hand/v3");
        opensPage(PosActivity.class, R.id.gv_pos, R.id.tv_pos_list_posName, 3, 2, "传统POS T5", "pos/t5");
        // Row index 0 here, so the first of three rows is checked and tapped.
        opensPage(SoftwareDownloadActivity.class, R.id.gv_software_download, R.id.tv_soft_title, 3, 0, "样例宝收款",
                "soft/pay");
        // A problem row opens a text screen instead of WebActivity, so tapRow is called directly
        // and its Intent checked by hand.
        Intent problem = tapRow(CommonProblemActivity.class, R.id.lv_commonProblem, R.id.tv_problem, 3, 1,
                "分润什么时候到账？");
        assertEquals(CommonProblemItemActivity.class.getName(), problem.getComponent().getClassName());
        // Builds the text screen from the tapped row's Intent, so the assertions show that the
        // title and answer travel through its extras.
        Activity item = Robolectric.buildActivity(CommonProblemItemActivity.class, problem).setup().get();
        assertEquals("分润什么时候到账？", text(item, R.id.toolbar_title_common));
        assertEquals("分润按交易日次日结算，结算后显示在“我的”页面的分润记录中。", text(item, R.id.tv__common_problem_item));
    }

    /** The page loads its link, back steps through history then closes, a download goes to a viewer. */
    @Test
    public void webPageLoadsStepsBackAndHandsDownloadsOn() {
        // The same extras, title and outLink, that opensPage finds in a list row's Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "智能POS A8").putExtra("outLink", SITE + "pos/a8");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_details);
        // Fires the client's page start and finish callbacks, giving the progress bar checked
        // below its finished state.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // Moves the main looper clock one second ahead, so delayed tasks queued by the load
        // callbacks have run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SITE + "pos/a8", shadowOf(web).getLastLoadedUrl());
        assertEquals("智能POS A8", text(activity, R.id.toolbar_title_common));
        assertEquals(View.GONE, activity.findViewById(R.id.web_progress2).getVisibility());
        // the shadow keeps no history of its own: the pages shown join it as a WebView's would
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // true means the client handles the link itself; the last loaded url becomes pos/m2, which
        // is then pushed as the second history entry.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SITE + "pos/m2"));
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        assertEquals(SITE + "pos/m2", web.getUrl());
        // With two history entries, back goes to the earlier page instead of finishing the screen.
        activity.onBackPressed();
        assertEquals(SITE + "pos/a8", web.getUrl());
        assertFalse(activity.isFinishing());
        // an image of the page that fails to load leaves the page shown
        shadowOf(web).getWebViewClient().onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("isForMainFrame") ? false : null), null);
        // The proxy's isForMainFrame answers false and its other methods null, so only a
        // sub-resource failed and the web view must stay visible.
        assertEquals(View.VISIBLE, web.getVisibility());

        // An APK download is handed on as an ACTION_VIEW Intent for its url, checked next.
        shadowOf(web).getDownloadListener().onDownloadStart(SITE + "app.apk", "", "",
                "application/vnd.android.package-archive", 1024);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(SITE + "app.apk"), viewer.getData());
        // a phone with no app for the link says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getDownloadListener().onDownloadStart(SITE + "app.apk", "", "",
                "application/vnd.android.package-archive", 1024);
        assertEquals("没有可以打开此链接的应用", ShadowToast.getTextOfLatestToast());

        // History is now back at its first page, so back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The shop page opens in the shop browser. */
    @Test
    public void shopOpensInTheShopBrowser() {
        // Started with no extras; the check only needs an https page whose url contains homepage.
        YZWebActivity activity = Robolectric.buildActivity(YZWebActivity.class).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.yz_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://") && url.contains("homepage"));
    }

    /** A request with a relative url is a GET of the server's file, handed to onSuccess. */
    @Test
    public void getThroughTheFrameworkHandsBackTheFile() throws Exception {
        // Slot 0 takes a success, slot 1 an error; the array lets the anonymous listener write
        // from inside.
        final MResponse[] answers = new MResponse[2];
        MRequest request = new MRequest();
        // A url that is not blank makes FrameworkController build an HttpGetCommand rather than a
        // post.
        request.url = "data.json";
        // The command runs on its own thread and the listener is called through the main looper,
        // so waitFor has to idle the looper for the answer to land.
        FrameworkController.getInstance().executeCommand(new IResponseListener() {
            @Override
            public void onSuccess(MResponse mResponse) {
                answers[0] = mResponse;
            }

            @Override
            public void onError(MResponse mResponse) {
                answers[1] = mResponse;
            }
        }, request, 0);
        // Waits for either callback, so an error fails at the assertNull below rather than timing
        // out.
        waitFor(() -> answers[0] != null || answers[1] != null);
        assertNull(answers[1]);
        // The backend.data system property can point at another data folder; by default the path
        // is relative to the working directory.
        String file = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data",
                "stubs/backend/data"), "data.json")), StandardCharsets.UTF_8);
        // For a GET, result is the HttpEntity itself, read here after the callback and expected to
        // equal the file's text exactly.
        assertEquals(file, EntityUtils.toString((HttpEntity) answers[0].result, "UTF-8"));
    }

    private static void opensPage(Class<? extends Activity> screen, int listId, int textId, int rows, int row,
            String name, String link) throws Exception {
        Intent page = tapRow(screen, listId, textId, rows, row, name);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(name, page.getStringExtra("title"));
        assertEquals(SITE + link, page.getStringExtra("outLink"));
    }

    /** Opens the screen, waits for the server's rows, checks the row's text, taps it and returns what it started. */
    private static Intent tapRow(Class<? extends Activity> screen, int listId, int textId, int rows, int row,
            String name) throws Exception {
        // setup drives the screen through create, start and resume before any check.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        AbsListView list = activity.findViewById(listId);
        // Takes a set adapter as the sign that the rows arrived; waitFor fails after ten seconds.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getCount());
        // Builds the row's view straight from the adapter, with no recycled view, so its text can
        // be read without laying out the list.
        View view = list.getAdapter().getView(row, null, list);
        assertEquals(name, ((TextView) view.findViewById(textId)).getText().toString());
        // Fires the list's item click for the row, with id equal to position, as a tap would; the
        // started Intent is then taken from the shadow activity.
        list.performItemClick(view, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }
}
