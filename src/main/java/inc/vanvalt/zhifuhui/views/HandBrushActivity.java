/*
 * Shows a grid of hand-brush entries fetched from the server and opens an entry's link in a web
 * page when it is tapped. onCreate binds the views and sends one request. onSuccess puts the
 * returned list into a new HandBrushListAdapter on the grid, and onError shows the server message.
 * A grid tap reads the entry from that adapter, so taps do nothing until a response has arrived.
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
import inc.vanvalt.zhifuhui.model.RspHandBrush;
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
 * 手刷
 */
public class HandBrushActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.gv_handBrush)
    GridView gvHandBrush;

    private HandBrushListAdapter handBrushAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hand_brush;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("手刷");
        // Binding runs after super.onCreate and before the request is sent, so gvHandBrush is set
        // by the time a response fills it.
        ButterKnife.bind(this);

        initialServerData();
    }

    /**
     * 业务请求
     */
    private void initialServerData() {
        // 业务处理
        this.showProgressDialog("加载中...");

        MRequest mRequest = new MRequest();
        mRequest.identify = 900013;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        // Asks for the first page with eight entries per page. No later page is requested anywhere
        // here.
        param.put("currentPage", 1);
        param.put("pageSize", 8);
        mRequest.object = param;
        // Tells the framework to parse the result as an ArrayList of RspHandBrush, which is the
        // type onSuccess casts it to.
        mRequest.objParams = new TypeToken<ArrayList<RspHandBrush>>() {
        }.getType();
        FrameworkController.getInstance().executeCommand(this, mRequest, 4102);

    }

    @OnItemClick(R.id.gv_handBrush)
    public void onClick(int position) {
        // Ignores taps that come before the first successful response, while the adapter is still
        // null, and taps on an empty list.
        if (handBrushAdapter != null)
            if (handBrushAdapter.getCount() > 0) {
                RspHandBrush handsModel = handBrushAdapter.getItem(position);

                Intent intent = new Intent(this, WebActivity.class);
                // The entry's name becomes the web page's title and its link the address to open,
                // under the extras "title" and "outLink".
                intent.putExtra("title", handsModel.name);
                intent.putExtra("outLink", handsModel.link);
                startActivity(intent);
            }
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        this.closeProgressDialog();
        List<RspHandBrush> handBrush = (ArrayList<RspHandBrush>) mResponse.result;
        // Each successful response builds a new adapter that replaces any earlier one on the grid.
        handBrushAdapter = new HandBrushListAdapter(handBrush, this);
        gvHandBrush.setAdapter(handBrushAdapter);
        handBrushAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(MResponse mResponse) {
        this.closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
