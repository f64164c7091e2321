/*
 * Shows the common-problems list: onCreate requests the first page of help entries from the
 * server, and onSuccess puts the returned RspUserHelper list into a CommonProblemListAdapter.
 * Tapping a row opens CommonProblemItemActivity with that entry's title and comment. listAdapter
 * stays null until the first successful response, which is why the click handler checks it before
 * use. Errors only close the progress dialog and show the server's message.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspUserHelper;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

public class CommonProblemActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.lv_commonProblem)
    ListView lvCommonProblem;

    private CommonProblemListAdapter listAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("常见问题");
        ButterKnife.bind(this);
        initialServerData();
    }

    @OnItemClick(R.id.lv_commonProblem)
    public void onClick(int position) {
        if (listAdapter != null && listAdapter.getCount() > 0) {
            RspUserHelper userHelper = listAdapter.getItem(position);
            Intent intent = new Intent(this, CommonProblemItemActivity.class);
            intent.putExtra("title", userHelper.title);
            intent.putExtra("comment", userHelper.comment);
            startActivity(intent);
        }
    }

    private void initialServerData() {
        showProgressDialog("加载中...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900015;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        // Asks for page 1 with a page size of 8; no later page is requested anywhere in this
        // class.
        param.put("currentPage", 1);
        param.put("pageSize", 8);
        mRequest.object = param;
        // Gives the request the generic ArrayList<RspUserHelper> type, which onSuccess relies on
        // when it casts mResponse.result to that list type.
        mRequest.objParams = new TypeToken<ArrayList<RspUserHelper>>() {}.getType();
        FrameworkController.getInstance().executeCommand(this, mRequest, 4105);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        List<RspUserHelper> commonProblemList = (ArrayList<RspUserHelper>) mResponse.result;
        // Each success builds a new adapter and replaces any previous one, so the list always
        // shows the latest response.
        listAdapter = new CommonProblemListAdapter(commonProblemList, this);
        lvCommonProblem.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
