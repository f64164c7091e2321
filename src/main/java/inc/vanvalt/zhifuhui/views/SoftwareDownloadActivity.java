/*
 * Screen that lists downloadable software in a grid. onCreate binds the views and sends one
 * request for the first page of up to 8 entries. The answer arrives in onSuccess, which builds a
 * new adapter over the returned list, or in onError, which shows the server message. Tapping a
 * cell opens WebActivity with that entry's title and link.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspSoftware;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

/**
 * 软件下载
 */
public class SoftwareDownloadActivity extends MBaseActivity implements IResponseListener {
    @BindView(R.id.gv_software_download)
    GridView gvSoftwareDownload;
    private SoftwareDownloadListAdapter softAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_software_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base setup runs.
        super.showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        super.setToolBarText("软件下载");

        ButterKnife.bind(this);
        initialServerData();
    }

    /**
     * Passing this as the listener routes the answer to onSuccess or onError, and the TypeToken
     * tells the framework to parse the result as a list of RspSoftware, which onSuccess casts
     * back.
     */
    private void initialServerData() {
        showProgressDialog("加载中...");

        MRequest mRequest = new MRequest();
        mRequest.identify = 900014;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", LoginConstants.getUid());
        param.put("currentPage", 1);
        param.put("pageSize", 8);
        mRequest.object = param;
        mRequest.objParams = new TypeToken<ArrayList<RspSoftware>>() {
        }.getType();

        FrameworkController.getInstance().executeCommand(this, mRequest, 4101);
    }

    @OnItemClick(R.id.gv_software_download)
    public void onClick(int position) {
        // The adapter is null until the first answer arrives, so taps before then, or on an empty
        // list, do nothing.
        if (softAdapter != null && softAdapter.getCount() > 0) {
            RspSoftware softModel = softAdapter.getItem(position);

            Intent intent = new Intent(SoftwareDownloadActivity.this, WebActivity.class);
            intent.putExtra("title", softModel.title);
            intent.putExtra("outLink", softModel.link);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        // Only one request is sent from this screen, so identify is not checked here.
        List<RspSoftware> softModel = (ArrayList<RspSoftware>) mResponse.result;
        softAdapter = new SoftwareDownloadListAdapter(softModel, SoftwareDownloadActivity.this);
        gvSoftwareDownload.setAdapter(softAdapter);
        softAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
