/*
 * Checks MainActivity after a login: its four bottom tabs, the home tab's banner, news list and
 * six-tile grid, the fund calculator tab and the services tab. Clicks are checked through the
 * intent MainActivity starts next, comparing its component and its title and outLink extras. Loads
 * are awaited with waitFor before any count is asserted. Two tests make a tab's view again to
 * check that it still fills and calculates correctly afterwards.
 */
package inc.vanvalt.zhifuhui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import inc.vanvalt.zhifuhui.model.RspZfhNews;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.CommonProblemActivity;
import inc.vanvalt.zhifuhui.views.HandBrushActivity;
import inc.vanvalt.zhifuhui.views.PosActivity;
import inc.vanvalt.zhifuhui.views.SoftwareDownloadActivity;
import inc.vanvalt.zhifuhui.views.ZfhFragmentListAdapter;
import inc.vanvalt.zhifuhui.web.WebActivity;
import inc.vanvalt.zhifuhui.web.YZWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login, its home, fund calculator and services tabs. */
public class MainTest extends AppTestCase {
    /**
     * Built afresh before each test by startMain.
     */
    private MainActivity activity;

    @Before
    public void startMain() {
        // Login comes first so that MainActivity is created with a stored user, whose name the
        // home and me tabs show.
        logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted on the main looper during setup, so the tab pages exist before the
        // tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourTabsAndShownTabLoadsItsData() throws Exception {
        // The main screen has its own tab layout and no common toolbar.
        assertNull(activity.findViewById(R.id.toolbar_common));
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_tab_layout);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.main_vp)).getAdapter().getCount());
        String[] titles = {"首页", "理财", "服务", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Index 3 is the last tab. Its share count arrives later, so the test waits for the text
        // instead of reading it at once.
        tap(tabs.getChildAt(3));
        waitFor(() -> "3人".equals(text(activity, R.id.me_share_count)));
        assertEquals("张三", text(activity, R.id.me_user_name));
    }

    @Test
    public void homeShowsNameBannerAndNews() throws Exception {
        assertEquals("张三", text(activity, R.id.tv_zfh_name));
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.sib_simple_usage);
        ListView news = (ListView) activity.findViewById(R.id.zfh_list_view);
        // The banner pages and the news adapter are filled by loads, so nothing is tapped until
        // both exist.
        waitFor(() -> banner.getChildCount() > 0 && news.getAdapter() != null);
        tap(banner.getChildAt(0));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新用户注册有礼", web.getStringExtra("title"));
        assertEquals("http://www.paydemo.example/activity/new-user", web.getStringExtra("outLink"));

        assertEquals(3, news.getAdapter().getCount());
        // Position and id 1 pick the second news row, whose title and link go into the WebActivity
        // intent.
        news.performItemClick(news.getAdapter().getView(1, null, news), 1, 1);
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals("如何挑选适合的POS机", web.getStringExtra("title"));
        assertEquals("http://www.paydemo.example/news/2", web.getStringExtra("outLink"));

        // A news item with fewer than three images still makes its row.
        RspZfhNews oneImage = new RspZfhNews();
        oneImage.images = Collections.singletonList("http://www.paydemo.example/news1.png");
        // Only getView is called, so the check is that building a row with one image does not
        // throw.
        new ZfhFragmentListAdapter(Collections.singletonList(oneImage), activity).getView(0, null, news);
    }

    @Test
    public void homeViewMadeAgainLoadsAgain() throws Exception {
        // The home page's view is made again, after which the banner, the news list and the grid
        // must all be filled anew.
        remakeTab((ViewPager) activity.findViewById(R.id.main_vp), 0, 3);
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.sib_simple_usage)).getChildCount() > 0
                && ((ListView) activity.findViewById(R.id.zfh_list_view)).getAdapter() != null);
        assertEquals(6, ((AdapterView<?>) activity.findViewById(R.id.zfh_grid_area)).getAdapter().getCount());
    }

    @Test
    public void sixTilesOpenTheirScreens() throws Exception {
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.zfh_grid_area);
        // The fifth tile's outLink is checked against the agent apply link, so the test waits
        // until that link is stored.
        waitFor(() -> !LoginConstants.getAgentApplyUrl().isEmpty());
        Class<?>[] screens = {YZWebActivity.class, HandBrushActivity.class, PosActivity.class,
                SoftwareDownloadActivity.class, WebActivity.class, CommonProblemActivity.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 4) {
                assertEquals("http://www.paydemo.example/agent/apply", next.getStringExtra("outLink"));
            }
        }
    }

    @Test
    public void fundCalculatorShowsLatestAmount() throws Exception {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_tab_layout);
        tap(tabs.getChildAt(1));
        View calculate = activity.findViewById(R.id.money_cal_image);
        touch(calculate);
        // An empty amount is refused with a toast before any fund page is made.
        assertEquals("金额不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.money_input_et)).setText(".");
        touch(calculate);
        // A lone dot is not a number, so it gets the format toast.
        assertEquals("金额格式不正确！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.money_input_et)).setText("1000");
        touch(calculate);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.money_vp);
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.money_tab_layout)).getChildCount());
        assertEquals(3, pager.getAdapter().getCount());
        View row = firstRow(pager);
        assertEquals("5%", text(row, R.id.ratio_value));
        // The suggested value matches the amount times the 5% ratio: 1000 × 5% = 50.0.
        assertEquals("50.0", text(row, R.id.suggest_value));
        assertEquals("7%", text(row, R.id.profit_value));

        ((EditText) activity.findViewById(R.id.money_input_et)).setText("2000");
        touch(calculate);
        // A second calculation replaces the pages instead of adding more, so the count stays at
        // three, and 2000 × 5% = 100.0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("100.0", text(firstRow(pager), R.id.suggest_value));

        // The calculator's view goes two tabs away, its pages with it, and is made again.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        ViewPager tabPager = (ViewPager) activity.findViewById(R.id.main_vp);
        // ViewPager keeps one page on each side by default, so jumping from tab 1 to tab 3
        // destroys the calculator's view and the nested page's view with it.
        tabPager.setCurrentItem(3, false);
        assertNull(page.getView());
        tabPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.money_input_et)).setText("3000");
        touch(activity.findViewById(R.id.money_cal_image));
        // On the rebuilt view the calculator still works: 3000 × 5% = 150.0.
        assertEquals("150.0", text(firstRow((ViewPager) activity.findViewById(R.id.money_vp)), R.id.suggest_value));
    }

    @Test
    public void servicesOpenTheirPages() {
        tap(((ViewGroup) activity.findViewById(R.id.main_tab_layout)).getChildAt(2));
        int[] entries = {R.id.credit_card_layout, R.id.flh_layout, R.id.dk_layout};
        String[] titles = {"申请信用卡", "福利汇", "贷款"};
        for (int i = 0; i < entries.length; i++) {
            tap(activity.findViewById(entries[i]));
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            // Only the scheme of each link is checked, not the address.
            assertTrue(web.getStringExtra("outLink").startsWith("http://"));
        }
    }

    /** The first fund row of the first tab, as the money pager shows it (five rows a tab). */
    private static View firstRow(ViewPager pager) {
        // Selects the first inner tab and idles the looper so that its fragment is attached.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // getItem(0) must return the fragment the pager is showing, attached directly to the
        // pager, not a new instance.
        assertTrue(page.isAdded() && page.getView().getParent() == pager);
        ListView rows = (ListView) page.getView().findViewById(R.id.fund_list_view);
        assertEquals(5, rows.getAdapter().getCount());
        return rows.getAdapter().getView(0, null, rows);
    }
}
