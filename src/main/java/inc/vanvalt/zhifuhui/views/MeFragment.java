/*
 * Shows the signed-in user's name, phone, photo, account totals and share count, and shares an
 * invite link to WeChat or QQ. onCreateView inflates the layout, binds the views through
 * ButterKnife, fills name, phone and photo from LoginConstants and attaches the grid and layout
 * listeners. lazyLoadData sends a request with this fragment as the IResponseListener. onSuccess
 * then fills the first grid with balance and profit, sets the share count text and builds the
 * second grid. onDestroyView unbinds the views and drops meAdapter, so code that touches bound
 * fields works only between view creation and that point.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspMeInfo;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.ArrayList;
import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.StringUtils;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseLazyFragment;
import thirds.vanvalt.utils.LogUtils;
import thirds.vanvalt.widget.GridView4ScrollView;

public class MeFragment extends MBaseLazyFragment implements IResponseListener{

    /**
     * This and the other bound fields are set by MeFragment$$ViewBinder during onCreateView and
     * set back to null by the unbinder in onDestroyView.
     */
    @BindView(R.id.me_grid_view)
    GridView4ScrollView meGridView;

    @BindView(R.id.me_grid_view2)
    GridView4ScrollView meGridView2;

    @BindView(R.id.me_share_wexin)
    ImageView wexinShareIv;

    @BindView(R.id.me_share_wexinquan)
    ImageView wexinQuanShareIv;

    @BindView(R.id.me_share_qq)
    ImageView qqShareIv;

    @BindView(R.id.me_share_qqzone)
    ImageView qqZoneShareIv;

    @BindView(R.id.me_user_name)
    TextView meUsername;

    @BindView(R.id.me_phone_num)
    TextView mePhonenum;

    @BindView(R.id.me_share_count)
    TextView meShareCount;

    @BindView(R.id.user_image)
    CircleImageView userImage;

    @BindView(R.id.user_layout)
    RelativeLayout rlUserLayout;

    /**
     * Created by the first successful response after a view is built, reused by later responses,
     * and cleared in onDestroyView.
     */
    MeFragmentAdapter meAdapter;

    /**
     * Result of ButterKnife.bind in onCreateView. Unbinding it a second time throws, so it is
     * unbound once per created view.
     */
    private Unbinder unbinder;

    public MeFragment() {
    }

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding comes first because the setText, image and listener calls below all read the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        meUsername.setText(LoginConstants.getName());
        mePhonenum.setText(LoginConstants.getUserName());
        updateUserImage();
        setListener();
        return view;
    }


    /**
     * A blank URL skips loading, so userImage keeps what the layout gave it. Called from
     * onCreateView and onResume, so a photo changed while another screen was in front shows on
     * return.
     */
    public void updateUserImage(){
        String photoUrl = LoginConstants.getUserPhoto();
        if(!StringUtils.isBlank(photoUrl)){
            Glide.with(this)
                    .load(photoUrl)
                    .centerCrop()
                    .crossFade()
                    .into(userImage);
        }
    }

    // Requests the user's balance, profit and share count
    private void initialServerData(){
        // The dialog is closed in both onSuccess and onError, so each request dismisses its own
        // dialog whichever way it ends.
        showProgressDialog("加载中...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900010;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", LoginConstants.getUid());
        mRequest.object = param;

        // Passing this as the listener makes the reply arrive in onSuccess or onError below.
        FrameworkController.getInstance().executeCommand(this,mRequest, 4114);
    }

    /**
     * The first call for a view builds the adapter and its swing-in wrapper. Later calls pass the
     * new items to meAdapter.addAll instead of rebuilding the adapter.
     */
    private void refreshOrCreateAdapter(ArrayList<String> data){
        if(meAdapter!=null){
            meAdapter.addAll(data);
        }else{
            meAdapter = new MeFragmentAdapter(getActivity(),data);
            // setAbsListView gives the wrapper the grid it animates, and it is called before the
            // wrapper becomes the grid's adapter.
            SwingLeftInAnimationAdapter swingInAdapter = new SwingLeftInAnimationAdapter(meAdapter);
            swingInAdapter.setAbsListView(meGridView);
            meGridView.setAdapter(swingInAdapter);
        }
    }


    /**
     * Builds a fresh alpha-in wrapped adapter over the two fixed items every time onSuccess runs,
     * replacing the previous one on meGridView2.
     */
    public void setGridView2() {
        final MeFragmentAdapter2 meAdapter2 = new MeFragmentAdapter2(getActivity(),getGrid2Items());
        AlphaInAnimationAdapter alphaInAdapter = new AlphaInAnimationAdapter(meAdapter2);
        alphaInAdapter.setAbsListView(meGridView2);
        meGridView2.setAdapter(alphaInAdapter);
    }

    /**
     * The order is load-bearing: setListener opens FeedBackActivity for position 0 and
     * AboutUsActivity for position 1 of meGridView2.
     */
    private ArrayList<String> getGrid2Items(){
        ArrayList<String> items = new ArrayList<>();
        items.add("共同成长");
        items.add("paydemo.example");
        return items;
    }

    @Override
    protected void lazyLoadData() {
        // The server request starts from this MBaseLazyFragment hook rather than from
        // onCreateView.
        initialServerData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null. A response arriving later is stopped by the
        // getView() check in onSuccess before it reaches those fields.
        unbinder.unbind();
        // The adapter belongs to the gone grid; the next view's grid gets a new one.
        meAdapter = null;
    }

    public void setListener(){
        meGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is the profit value, which onSuccess adds second. Position 0, the
                // balance, has no action.
                if(position==1){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),RunRecordActivity.class);
                    startActivity(intent);
                }
            }
        });

        meGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    Intent intent=new Intent(getActivity(),FeedBackActivity.class);
                    startActivity(intent);
                }else if(position==1){
                    Intent intent=new Intent(getActivity(),AboutUsActivity.class);
                    startActivity(intent);
                }
            }
        });



        rlUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the photo and display name are refreshed on resume; the phone number set in
        // onCreateView is left as is.
        updateUserImage();
        meUsername.setText(LoginConstants.getName());
        LogUtils.e("******** MeFragment= onResume");
    }

    @OnClick({R.id.me_share_wexin, R.id.me_share_wexinquan, R.id.me_share_qq, R.id.me_share_qqzone})
    public void shareAction(View view) {
        Platform.ShareParams sp =new Platform.ShareParams();
        Platform sharePlatform = null;
        sp.setTitle("样例宝");
        sp.setText("邀请注册 新用户注册有礼了！免费领取手刷POS机一台");
        sp.setImageUrl("http://cdn.paydemo.example/zfh.png");
        // The share view's id picks the platform and link fields. WeChat and Moments send a web
        // page through setUrl, while QQ and QZone carry the invite link as the title link, and
        // QZone also sets a site name and site URL. Every link ends with the invite code from
        // LoginConstants.
        switch (view.getId()) {
            case R.id.me_share_wexin:
                sp.setUrl("http://www.paydemo.example/f/pay/inviteReg?ic="+ LoginConstants.getInviteCode());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sharePlatform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.me_share_wexinquan:
                sp.setUrl("http://www.paydemo.example/f/pay/inviteReg?ic="+ LoginConstants.getInviteCode());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sharePlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.me_share_qq:
                sp.setTitleUrl("http://www.paydemo.example/f/pay/inviteReg?ic="+ LoginConstants.getInviteCode());  // 标题的超链接
                sharePlatform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.me_share_qqzone:
                sp.setSite("样例宝");
                sp.setSiteUrl("http://www.paydemo.example/");
                sp.setTitleUrl("http://www.paydemo.example/f/pay/inviteReg?ic="+ LoginConstants.getInviteCode());
                sharePlatform = ShareSDK.getPlatform(QZone.NAME);
                break;
        }
        sharePlatform.share(sp);
    }

    @OnClick(R.id.rl_share_record)
    public void onShareRecordClick() {
        Intent intent = new Intent(getActivity(), ShareRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        // The dialog is closed before the view check, so a response that comes after onDestroyView
        // still dismisses it.
        closeProgressDialog();
        // An answer that comes after the view is gone is dropped; the next view asks again.
        if (getView() == null) {
            return;
        }
        // tempData's order fixes the first grid's positions: balance at 0 and profit at 1, which
        // the item click handler in setListener relies on.
        RspMeInfo infoModel = (RspMeInfo) mResponse.result;
        ArrayList<String> tempData = new ArrayList<>();
        tempData.add(infoModel.balanceTotal);
        tempData.add(infoModel.profitTotal);
        refreshOrCreateAdapter(tempData);
        // A userShareCount of 5, for example, is shown as "5人".
        meShareCount.setText(infoModel.userShareCount + "人");
        setGridView2();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        // The server's message is shown in a short toast, and both grids keep whatever they showed
        // before.
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
