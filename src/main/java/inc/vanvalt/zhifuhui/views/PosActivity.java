/*
 * Shows the user's POS entries in a grid and opens an entry's link in WebActivity when it is
 * tapped. onCreate binds the grid and asks the server for the list; onSuccess wraps the returned
 * list in a new PosListAdapter, and onClick reads the tapped entry back from that adapter. Until a
 * reply arrives, the adapter is null and taps do nothing.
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
import inc.vanvalt.zhifuhui.model.RspPos;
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

public class PosActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.gv_pos)
    GridView posGrid;
    private PosListAdapter posAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("POS");
        ButterKnife.bind(this);
        initialServerData();
    }

    private void initialServerData() {
        showProgressDialog("加载中...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900012;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        // Only the first page of 10 entries is requested, and this screen never asks for more
        // pages.
        param.put("currentPage", 1);
        param.put("pageSize", 10);
        mRequest.object = param;
        // The list type given here matches the cast to ArrayList<RspPos> in onSuccess.
        mRequest.objParams = (new TypeToken<ArrayList<RspPos>>() {
        }).getType();
        FrameworkController.getInstance().executeCommand(this, mRequest, 4100);
    }

    @OnItemClick(R.id.gv_pos)
    public void onClick(int position) {
        // Taps made before the data has loaded, or on an empty list, are ignored.
        if (posAdapter != null && posAdapter.getCount() > 0) {
            RspPos posModel = posAdapter.getItem(position);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", posModel.name);
            intent.putExtra("outLink", posModel.link);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        List<RspPos> posList = (ArrayList<RspPos>) mResponse.result;
        // Each successful reply builds a new adapter rather than updating the old one.
        posAdapter = new PosListAdapter(posList, PosActivity.this);
        posGrid.setAdapter(posAdapter);
        posAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
