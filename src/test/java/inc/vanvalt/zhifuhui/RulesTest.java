/*
 * Tests that pin down app behaviour other code depends on: how GsonUtils.parseJson turns a command
 * answer into an MResponse, the JSON body HttpPostCommand builds, when MBaseLazyFragment calls
 * lazyLoadData, what LoginConstants.cleanLoginData wipes, the rows MoneyFundFragment shows, the
 * image reset in recycled grid cells, and the input checks of the register and reset screens. Each
 * test builds its objects directly or through Robolectric, drives them, and compares what they
 * show: strings, counts, toasts. The private helpers build a POST without sending it, attach a
 * fragment at once, fill edit texts by id and turn single quotes into JSON double quotes. logIn,
 * waitFor, text and PHONE are inherited from AppTestCase.
 */
package inc.vanvalt.zhifuhui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cymenex.detailscmd.HttpPostCommand;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.GsonUtils;
import cymenex.utils.NetUtil;
import inc.vanvalt.zhifuhui.model.RspHandBrush;
import inc.vanvalt.zhifuhui.model.RspLogin;
import inc.vanvalt.zhifuhui.model.RspMoneyFund;
import inc.vanvalt.zhifuhui.model.RspPos;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.FindPasswordActivity;
import inc.vanvalt.zhifuhui.views.HandBrushListAdapter;
import inc.vanvalt.zhifuhui.views.MoneyFundFragment;
import inc.vanvalt.zhifuhui.views.PosListAdapter;
import inc.vanvalt.zhifuhui.views.RegisterActivity;
import thirds.vanvalt.base.MBaseLazyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The rules the jobs rest on: answer parsing, the POST body, lazy loading, logout data, fund rows, recycled list
 * cells, form checks.
 */
public class RulesTest extends AppTestCase {

    @Test
    public void parseJsonReadsListsObjectsRefusalsAndNulls() throws Exception {
        // The type token asks for a list of RspPos, so the object array must come back as RspPos
        // instances, the command must land in identify, and code 0 must map to its message text.
        MResponse list = GsonUtils.parseJson(json("{'command':900012,'status':true,'code':0,"
                + "'object':[{'name':'A8','link':'http://a8'},{'name':'M2'}]}"),
                new TypeToken<ArrayList<RspPos>>() {}.getType());
        List<?> rows = (List<?>) list.result;
        assertEquals(2, rows.size());
        assertEquals(RspPos.class, rows.get(0).getClass());
        assertEquals("http://a8", ((RspPos) rows.get(0)).link);
        assertEquals(900012, list.identify);
        assertEquals("操作成功", list.rspMessage);

        // With a null type, parseJson has to pick the result class from the command number alone,
        // here 900001 for RspLogin, or the cast below fails.
        MResponse one = GsonUtils.parseJson(json("{'command':900001,'status':true,'code':0,"
                + "'object':{'uid':'10001','name':'张三'}}"), null);
        assertEquals("张三", ((RspLogin) one.result).name);

        // A refusal keeps status false and its code, gives a null result, and takes its message
        // from code 1002.
        MResponse refused = GsonUtils.parseJson(json("{'command':900001,'status':false,'code':1002,'object':null}"), null);
        assertFalse(refused.status);
        assertNull(refused.result);
        assertEquals(1002, refused.code);
        assertEquals("密码错误", refused.rspMessage);

        // A null object with status true still parses, just to a null result.
        assertNull(GsonUtils.parseJson(json("{'command':900010,'status':true,'code':0,'object':null}"), null).result);
        // A command with no mapped class must throw. The AssertionError from fail is an Error, not
        // an Exception, so the catch below does not swallow it.
        try {
            GsonUtils.parseJson(json("{'command':123,'status':true,'code':0,'object':{}}"), null);
            fail("an unmapped command must not parse");
        } catch (Exception expected) {
            // no class is mapped to 123
        }
    }

    @Test
    public void postBodySendsBlankTokenAsEmptyAndOmitsMissingObject() throws Exception {
        // A token of spaces must go out as an empty string, and with no object map set the body
        // must leave the object key out rather than send null.
        MRequest bare = new MRequest();
        bare.identify = 900010;
        bare.token = "  ";
        JSONObject body = postBody(bare);
        assertEquals(900010, body.getInt("command"));
        assertEquals("", body.getString("token"));
        assertFalse(body.has("object"));

        // With a map set, its entries must appear nested under object.
        MRequest full = new MRequest();
        full.identify = 900017;
        full.token = "t-1";
        full.object = new HashMap<>();
        full.object.put("uid", "10001");
        body = postBody(full);
        assertEquals("t-1", body.getString("token"));
        assertEquals("10001", body.getJSONObject("object").getString("uid"));
    }

    @Test
    public void lazyFragmentLoadsOnceWhenVisibleAndCreatedInEitherOrder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Marked visible before it is attached: no load can happen yet, because there is no view,
        // and adding it must trigger exactly one load.
        Counting visibleFirst = new Counting();
        visibleFirst.setUserVisibleHint(true);
        assertEquals(0, visibleFirst.loads);
        add(host, visibleFirst);
        assertEquals(1, visibleFirst.loads);
        // Hiding and showing it again must not reload; only forceUpdate adds a second load.
        visibleFirst.setUserVisibleHint(false);
        visibleFirst.setUserVisibleHint(true);
        assertEquals(1, visibleFirst.loads);
        visibleFirst.forceUpdate();
        assertEquals(2, visibleFirst.loads);

        // Attached while not visible: the load must wait for the visible hint.
        Counting createdFirst = new Counting();
        add(host, createdFirst);
        assertEquals(0, createdFirst.loads);
        createdFirst.setUserVisibleHint(true);
        assertEquals(1, createdFirst.loads);
    }

    @Test
    public void cleanLoginDataClearsLoginButKeepsNameAndAgentUrl() {
        // The name asserted at the end comes from the logged-in state, since this test never sets
        // it; the other fields are set here so the clear has something to wipe.
        logIn();
        LoginConstants.setPassWord("secret");
        LoginConstants.setUserPhoto("http://head");
        LoginConstants.setInviteCode("IC10001");
        LoginConstants.setIsYouZanLogined(true);
        LoginConstants.setAgentApplyUrl("http://apply");
        LoginConstants.cleanLoginData();
        assertFalse(LoginConstants.isLogined());
        assertFalse(LoginConstants.isYouZanLogined());
        // Uid, user name, password, photo and invite code must read back as empty strings, not
        // null; name and agent apply URL must survive the clear.
        for (String left : new String[] {LoginConstants.getUid(), LoginConstants.getUserName(),
                LoginConstants.getPassWord(), LoginConstants.getUserPhoto(), LoginConstants.getInviteCode()}) {
            assertEquals("", left);
        }
        assertEquals("张三", LoginConstants.getName());
        assertEquals("http://apply", LoginConstants.getAgentApplyUrl());
    }

    @Test
    public void fundRowsSuggestRatioShareOfMoneyWithTitlesByRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<RspMoneyFund> funds = new ArrayList<>();
        int[] ratios = {8, 3, 40};
        for (int ratio : ratios) {
            RspMoneyFund fund = new RspMoneyFund();
            // Kinds come out 5, 4 and 3 while titles are checked by row index, so the test passes
            // only if the adapter picks titles by position.
            fund.kind = 5 - funds.size();
            fund.ratio = ratio;
            fund.profit = ratio + 1;
            funds.add(fund);
        }
        Fragment page = MoneyFundFragment.newInstance(1000, funds);
        add(host, page);
        ListView list = page.getView().findViewById(R.id.fund_list_view);
        String[] titles = host.getResources().getStringArray(R.array.money_titles);
        // With 1000 passed to newInstance, each suggestion is expected as ratio percent of it with
        // one decimal: 8% gives 80.0, 3% gives 30.0 and 40% gives 400.0.
        String[] suggested = {"80.0", "30.0", "400.0"};
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < ratios.length; i++) {
            // A null convert view makes the adapter inflate a fresh row, so each row is checked on
            // its own.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], text(row, R.id.money_kind_title));
            assertEquals(ratios[i] + "%", text(row, R.id.ratio_value));
            assertEquals(suggested[i], text(row, R.id.suggest_value));
            assertEquals((ratios[i] + 1) + "%", text(row, R.id.profit_value));
        }
    }

    @Test
    public void recycledGridCellShowsNoPictureForAnItemWithout() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first item of each list carries a picture URL under NetUtil.SERVER_PATH; the second
        // item has no picture.
        String picture = NetUtil.SERVER_PATH + "goods.png";
        RspHandBrush hand = new RspHandBrush();
        hand.picture = picture;
        RspPos pos = new RspPos();
        pos.picture = picture;
        ListAdapter[] adapters = {new HandBrushListAdapter(Arrays.asList(hand, new RspHandBrush()), host),
                new PosListAdapter(Arrays.asList(pos, new RspPos()), host)};
        int[] images = {R.id.iv_hands_image, R.id.iv_pos_list_image};
        for (int i = 0; i < adapters.length; i++) {
            // A new GridView per adapter, set as the content view so it lays out and creates its
            // cells.
            GridView grid = new GridView(host);
            host.setContentView(grid);
            grid.setAdapter(adapters[i]);
            int id = images[i];
            // The first cell's drawable appears only after its picture has loaded, so the test
            // waits until it is there before reusing the cell.
            waitFor(() -> grid.getChildCount() > 0
                    && ((ImageView) grid.getChildAt(0).findViewById(id)).getDrawable() != null);
            View cell = grid.getChildAt(0);
            // Rebinding the same cell for position 1, which has no picture, must clear the image
            // rather than keep the one from position 0.
            adapters[i].getView(1, cell, grid);
            assertNull(((ImageView) cell.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void registerAndResetRefuseBadPhonesAndBlankFields() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.edit_phone);
        // Empty, 10 digits, 12 digits, second digit 2, first digit 2, and a letter: each must be
        // refused with the format toast. The number is passed as the assertion message, so a
        // failure names it.
        for (String bad : new String[] {"", "1380000000", "138000000012", "12800000001", "23800000001",
                "1380000000a"}) {
            phone.setText(bad);
            // Cleared before each click so the assertion reads this click's toast and not an
            // earlier one.
            ShadowToast.reset();
            register.findViewById(R.id.btn_sms_msg).performClick();
            assertEquals(bad, "您的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // A well-formed number must pass the check; its success toast comes only later, hence
        // waitFor.
        phone.setText("19900000009");
        register.findViewById(R.id.btn_sms_msg).performClick();
        waitFor(() -> "验证码发送成功，请查收！".equals(ShadowToast.getTextOfLatestToast()));

        // Every field is valid except a nickname of one space, which must count as blank.
        fill(register, R.id.et_verificationCode, "123456", R.id.et_passWord, "abc123", R.id.et_rePassWord, "abc123",
                R.id.et_nickname, " ");
        ShadowToast.reset();
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请检查您是否正确填写", ShadowToast.getTextOfLatestToast());
        // After the refusal the activity must stay open.
        assertFalse(register.isFinishing());

        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // Only the phone and both passwords are filled; the finish click must still be refused
        // with the same toast and leave the screen open.
        fill(reset, R.id.edit_find_phone, PHONE, R.id.et_find_passWord, "abc123", R.id.et_find_repassword, "abc123");
        ShadowToast.reset();
        reset.findViewById(R.id.btn_finish).performClick();
        assertEquals("请检查您是否正确填写", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    /** Counts the loads of the lazy base class. */
    public static class Counting extends MBaseLazyFragment {
        /**
         * Number of lazyLoadData calls, read by the lazy-loading test.
         */
        int loads;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            // A plain View gives the fragment a view without inflating any layout.
            return new View(getContext());
        }

        @Override
        protected void lazyLoadData() {
            loads++;
        }

        /**
         * Passing true asks for a load even after one has happened, which the test sees as a
         * second count.
         */
        void forceUpdate() {
            prepareLoadData(true);
        }
    }

    private static JSONObject postBody(MRequest request) throws Exception {
        // Runs the command's prepare and addHeader steps to get its HttpPost without executing it.
        // It checks that the POST targets NetUtil.SERVER_PATH and parses the UTF-8 entity back
        // into JSON for the assertions.
        HttpPostCommand command = new HttpPostCommand();
        command.setRequest(request);
        command.prepare();
        command.addHeader();
        HttpPost post = (HttpPost) command.getHttpRequest();
        assertEquals(NetUtil.SERVER_PATH, post.getURI().toString());
        return new JSONObject(EntityUtils.toString(post.getEntity(), "UTF-8"));
    }

    private static void add(FragmentActivity host, Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment is attached and its view exists
        // before the next assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void fill(android.app.Activity activity, Object... idsAndTexts) {
        // Arguments alternate id and text: id1, text1, id2, text2. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-Integer id or non-String text throws
        // ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String json(String singleQuoted) {
        // Every single quote becomes a double quote, so the JSON texts written this way cannot
        // contain apostrophes.
        return singleQuoted.replace('\'', '"');
    }
}
