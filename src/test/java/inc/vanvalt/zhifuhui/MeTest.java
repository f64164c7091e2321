/*
 * Checks the screens reached from the me tab. These are its totals and grids, sharing the invite
 * link, share and profit records, feedback, the about page, the personal center with a name
 * change, bank cards and the agent page. Tests that read server data call logIn first; the about,
 * bank card and agent screens are built without a login. Sharing is observed through log entries
 * under the ShareSDK tag. Loads are awaited with waitFor before counts are read.
 */
package inc.vanvalt.zhifuhui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.AboutUsActivity;
import inc.vanvalt.zhifuhui.views.AgentActivity;
import inc.vanvalt.zhifuhui.views.BankCardActivity;
import inc.vanvalt.zhifuhui.views.ChangeUserNameActivity;
import inc.vanvalt.zhifuhui.views.FeedBackActivity;
import inc.vanvalt.zhifuhui.views.LoginActivity;
import inc.vanvalt.zhifuhui.views.PersonalCenterActivity;
import inc.vanvalt.zhifuhui.views.RunRecordActivity;
import inc.vanvalt.zhifuhui.views.ShareRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds its own activities; meTab() is the shared way into the me tab of MainActivity.
 */
public class MeTest extends AppTestCase {

    /** MainActivity after login, moved to the me tab, with the server's cells shown. */
    private MainActivity meTab() throws Exception {
        logIn();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(3);
        // The test waits until the first grid exists and the second grid has an adapter, so both
        // are ready before anything reads them.
        waitFor(() -> main.findViewById(R.id.me_grid_view) != null
                && ((AbsListView) main.findViewById(R.id.me_grid_view2)).getAdapter() != null);
        return main;
    }

    @Test
    public void meTabShowsUserAndServerTotals() throws Exception {
        MainActivity main = meTab();
        assertEquals("张三", text(main, R.id.me_user_name));
        assertEquals(PHONE, text(main, R.id.me_phone_num));
        assertEquals("3人", text(main, R.id.me_share_count));
        AbsListView grid = main.findViewById(R.id.me_grid_view);
        ListAdapter cells = grid.getAdapter();
        assertEquals(2, cells.getCount());
        // Both cells show the same total here, so the label of cell 1 is what tells them apart.
        assertEquals("62.95", text(cells.getView(0, null, grid), R.id.me_grid_value));
        assertEquals("62.95", text(cells.getView(1, null, grid), R.id.me_grid_value));
        assertEquals("分润", text(cells.getView(1, null, grid), R.id.me_grid_label));
        // The profit cell opens the run record screen.
        grid.performItemClick(cells.getView(1, null, grid), 1, 1);
        assertEquals(RunRecordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the me tab's view is made again, the grid must still hold exactly two cells.
        remakeTab(main.findViewById(R.id.main_vp), 3, 1);
        waitFor(() -> ((AbsListView) main.findViewById(R.id.me_grid_view2)).getAdapter() != null);
        assertEquals(2, ((AbsListView) main.findViewById(R.id.me_grid_view)).getAdapter().getCount());
    }

    @Test
    public void shareIconsShareTheInviteLink() throws Exception {
        MainActivity main = meTab();
        // Set explicitly so that the ic parameter of the shared link is known.
        LoginConstants.setInviteCode("IC10001");
        int[] icons = {R.id.me_share_wexin, R.id.me_share_wexinquan, R.id.me_share_qq, R.id.me_share_qqzone};
        String[] names = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
        for (int i = 0; i < icons.length; i++) {
            // Clearing the log makes entry 0 the one written by this click.
            ShadowLog.clear();
            main.findViewById(icons[i]).performClick();
            waitFor(() -> !ShadowLog.getLogsForTag("ShareSDK").isEmpty());
            String log = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
            // Each icon must share to its own platform, named at the start of the log line, and
            // the link must carry the invite code.
            assertTrue(log, log.startsWith("share to " + names[i] + ":"));
            assertTrue(log, log.contains("http://www.paydemo.example/f/pay/inviteReg?ic=IC10001"));
        }
    }

    @Test
    public void shareRecordsListed() throws Exception {
        logIn();
        ShareRecordActivity activity = Robolectric.buildActivity(ShareRecordActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_share_record);
        waitFor(() -> list.getAdapter() != null);
        // Three shared users are listed; the first row shows a name, a phone number and a time.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王五", text(row, R.id.tv_share_record_name));
        assertEquals("13900000003", text(row, R.id.tv_share_record_phone));
        assertEquals("2025-05-02", text(row, R.id.tv_share_record_time));
    }

    @Test
    public void profitRecordsByMonthAndPickedMonth() throws Exception {
        logIn();
        RunRecordActivity activity = Robolectric.buildActivity(RunRecordActivity.class).setup().get();
        final ExpandableListView list = activity.findViewById(R.id.expandable_listview_fr);
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Records are grouped by month: there are three groups, and the first holds two records.
        assertEquals(3, groups.getGroupCount());
        assertEquals("2025年6月", text(groups.getGroupView(0, true, null, list), R.id.tv_fr_head));
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals("12.50", text(groups.getChildView(0, 0, false, null, list), R.id.tv_run_record_number));

        // The date icon reacts to a touch and opens a DatePickerDialog.
        touch(activity.findViewById(R.id.iv_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is the fifth month, and day 1 is its first day.
        picker.updateDate(2025, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The comparison is by identity, so the picked month must install a new adapter rather
        // than refill the old one.
        waitFor(() -> list.getExpandableListAdapter() != groups);
        ExpandableListAdapter may = list.getExpandableListAdapter();
        // Only the picked month remains: one group holding two records.
        assertEquals(1, may.getGroupCount());
        assertEquals("2025年5月", text(may.getGroupView(0, true, null, list), R.id.tv_fr_head));
        assertEquals(2, may.getChildrenCount(0));
        assertEquals("2025-05-21", text(may.getChildView(0, 0, false, null, list), R.id.tv_date));
    }

    @Test
    public void feedbackSent() throws Exception {
        logIn();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_FeedbackInformationTitle)).setText("建议");
        ((EditText) activity.findViewById(R.id.et_Details)).setText("希望增加夜间模式");
        activity.findViewById(R.id.btn_feedback).performClick();
        // Success is known only from the toast, so the test waits for its text.
        waitFor(() -> "您的反馈已经收到，我们会尽快跟您联系！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version line is read with no login at all.
        assertEquals("当前版本号：1.0", text(activity, R.id.tv_version_number));
    }

    @Test
    public void personalCenterAndNameChange() throws Exception {
        logIn();
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("张三", text(center, R.id.tv_userName));
        assertEquals(PHONE, text(center, R.id.tv_cellPhoneNumber));
        center.findViewById(R.id.rl_userName).performClick();
        // The intent started by the user name row is replayed, so the change screen gets whatever
        // extras it carries.
        Intent change = shadowOf(center).getNextStartedActivity();
        final ChangeUserNameActivity activity = Robolectric.buildActivity(ChangeUserNameActivity.class, change)
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("张小三");
        activity.findViewById(R.id.btn_sure).performClick();
        waitFor(activity::isFinishing);
        assertEquals("张小三", LoginConstants.getName());

        // With the local name cleared, the name after the next login must come from the login
        // itself, which shows that the change was saved beyond this device.
        LoginConstants.setName("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_passWord)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("张小三", LoginConstants.getName());
    }

    @Test
    public void bankCardsListed() {
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_bankCard);
        assertEquals(4, list.getAdapter().getCount());
        // Row 3 is the last of the four cards.
        assertEquals("9999", text(list.getAdapter().getView(3, null, list), R.id.tv_number));
    }

    @Test
    public void agentOpens() {
        AgentActivity activity = Robolectric.buildActivity(AgentActivity.class).setup().get();
        // The title is read inside the common toolbar, not from the activity root.
        assertEquals("代理", text(activity.findViewById(R.id.toolbar_common), R.id.toolbar_title_common));
    }
}
