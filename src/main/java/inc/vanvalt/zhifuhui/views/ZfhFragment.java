/*
 * Screen showing the user's photo and name, a banner, a grid of six shortcuts and a news list.
 * onCreateView binds the views, and lazyLoadData fills the grid locally and sends two requests,
 * one for news and one for banners. Both answers come back to onSuccess and are told apart by
 * identify. The banner answer also stores the agent-apply URL that the fifth grid shortcut opens.
 * onResume refreshes the photo and name on every resume, and onDestroyView releases the bindings.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.reflect.TypeToken;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspBanner;
import inc.vanvalt.zhifuhui.model.RspZfhNews;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.web.WebActivity;
import inc.vanvalt.zhifuhui.web.YZWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.StringUtils;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseLazyFragment;
import thirds.vanvalt.widget.GridView4ScrollView;
import thirds.vanvalt.widget.ListViewForScrollView;

public class ZfhFragment extends MBaseLazyFragment implements IResponseListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the
     * bound fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_zfh_name)
    TextView zfhNameTv;
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner sib;
    @BindView(R.id.zfh_grid_area)
    GridView4ScrollView zfhGridView;
    @BindView(R.id.zfh_list_view)
    ListViewForScrollView zfhListView;

    /**
     * Null until the first news answer, and onListClick checks for that.
     */
    private ZfhFragmentListAdapter listAdapter;

    public static ZfhFragment newInstance() {
        ZfhFragment fragment = new ZfhFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The name is set here from the login store and again on each resume, so a change made on
        // another screen shows up.
        View view = inflater.inflate(R.layout.fragment_zfh, container, false);
        unbinder = ButterKnife.bind(this, view);
        zfhNameTv.setText(LoginConstants.getName());

        return view;
    }

    /**
     * Runs for each new view, so the news and banner answers fill the views of this one.
     */
    private void initialData() {
        setGridView();
        initialServerData();
        initialBanner();
    }

    @Override
    protected void lazyLoadData() {
        initialData();
    }


    /**
     * The grid adapter is wrapped so cells scale in when they appear, and the wrapper needs the
     * grid it animates before it is set as the adapter.
     */
    private void setGridView() {
        ZfhFragmentGridAdapter mainPageAdapter = new ZfhFragmentGridAdapter(getActivity(), getItems());
        ScaleInAnimationAdapter scaleInAdapter = new ScaleInAnimationAdapter(mainPageAdapter);
        scaleInAdapter.setAbsListView(zfhGridView);
        zfhGridView.setAdapter(scaleInAdapter);
    }

    /**
     * Positions 0 to 5, one per shortcut, and onGridClick maps each position to its screen, so the
     * count and order must match that switch.
     */
    private ArrayList<Integer> getItems() {
        ArrayList<Integer> items = new ArrayList<Integer>();
        for (int i = 0; i < 6; i++) {
            items.add(i);
        }
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and listeners, and after this getView returns null, which is
        // what onSuccess checks before touching views.
        unbinder.unbind();
    }

    @OnItemClick(R.id.zfh_list_view)
    public void onListClick(int position) {
        // Taps before the news answer arrives, or on an empty list, do nothing.
        if (listAdapter != null && listAdapter.getCount() > 0) {
            RspZfhNews zfhNewsModel = listAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", zfhNewsModel.title);
            intent.putExtra("outLink", zfhNewsModel.link);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_toolbar_name_photo)
    public void onPhotoNameClick() {
        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
        startActivity(intent);
    }

    @OnItemClick(R.id.zfh_grid_area)
    public void onGridClick(int position) {
        // Example: a tap on the fourth cell gives position 3 and opens SoftwareDownloadActivity.
        switch (position) {
            case 0:
                // Opens YZWebActivity only when LoginConstants.isYouZanLogined is true, and
                // otherwise the tap does nothing.
                if (LoginConstants.isYouZanLogined()) {
                    Intent intent = new Intent(getActivity(), YZWebActivity.class);
                    startActivity(intent);
                }
                break;
            case 1:
                Intent intent = new Intent(getActivity(), HandBrushActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(getActivity(), PosActivity.class);
                startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent(getActivity(), SoftwareDownloadActivity.class);
                startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                intent3.putExtra("title", "申请代理");
                // This URL is the one saved from the banner answer, and before that answer arrives
                // it is whatever the login store held.
                intent3.putExtra("outLink", LoginConstants.getAgentApplyUrl());
                startActivity(intent3);
                break;
            case 5:
                Intent intent4 = new Intent(getActivity(), CommonProblemActivity.class);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume so a photo or name changed while another screen was open shows
        // here.
        updateUserImage();
        zfhNameTv.setText(LoginConstants.getName());
    }

    private void updateUserImage() {
        String photoUrl = LoginConstants.getUserPhoto();
        // A blank URL leaves the current image in place.
        if (!StringUtils.isBlank(photoUrl)) {
            Glide.with(this).load(photoUrl).centerCrop().crossFade().into(civPhoto);
        }
    }

    /**
     * Asks for the first page of 8 news items. identify 900016 is the value onSuccess matches to
     * fill the list.
     */
    private void initialServerData() {
        showProgressDialog("加载中...");

        MRequest mRequest = new MRequest();
        mRequest.identify = 900016;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", LoginConstants.getUid());
        param.put("currentPage", 1);
        param.put("pageSize", 8);
        mRequest.object = param;
        mRequest.objParams = new TypeToken<ArrayList<RspZfhNews>>() {
        }.getType();

        FrameworkController.getInstance().executeCommand(this, mRequest, 4104);
    }

    /**
     * Asks for the first page of up to 10 banners with identify 900011. Unlike the news request,
     * no result type is set here, and onSuccess casts the result straight to RspBanner.
     */
    private void initialBanner() {
        showProgressDialog("加载中...");

        MRequest mRequest = new MRequest();
        mRequest.identify = 900011;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", LoginConstants.getUid());
        param.put("currentPage", 1);
        param.put("pageSize", 10);
        mRequest.object = param;

        FrameworkController.getInstance().executeCommand(this, mRequest, 4113);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        // The dialog is closed on each answer, whichever of the two requests it belongs to.
        closeProgressDialog();
        // An answer that comes after the view is gone is dropped; the next view asks again.
        if (getView() == null) {
            return;
        }
        // Dispatches on identify, which must equal the value set on the matching request. Other
        // values are ignored.
        switch (mResponse.identify) {
            case 900011:
                final RspBanner bannerModel = (RspBanner)mResponse.result;
                LoginConstants.setAgentApplyUrl(bannerModel.agentApplyUrl);//存下申请代理的地址
                // The banner shows bannerList and starts scrolling, and the click listener below
                // indexes the same list, captured as bannerModel, so a position maps to the entry
                // the user saw.
                sib.setSource(bannerModel.bannerList).startScroll();
                sib.setOnItemClickL(new BaseBanner.OnItemClickL(){
                    @Override public void onItemClick(int position) {
                        RspBanner.BannerDetail detail = bannerModel.bannerList.get(position);

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", detail.title);
                        intent.putExtra("outLink", detail.link);
                        startActivity(intent);
                    }
                });
                break;
            case 900016:
                List<RspZfhNews> zfhNewsList = (ArrayList<RspZfhNews>)mResponse.result;
                // Each news answer replaces the adapter, so onListClick always reads the latest
                // list.
                listAdapter = new ZfhFragmentListAdapter(zfhNewsList, getActivity());
                zfhListView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        // Both requests share this handler, so a failure shows only the server message, not which
        // request failed.
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
