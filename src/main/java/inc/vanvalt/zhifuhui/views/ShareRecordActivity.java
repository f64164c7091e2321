/*
 * Shows the share records for the user id from LoginConstants in a list. onCreate sets the toolbar
 * text, binds the ListView and sends one request through FrameworkController with this activity as
 * the listener. onSuccess builds a ShareRecordAdapter over the returned records and attaches it.
 * Both callbacks close the progress dialog that is opened before the request.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspShareRecord;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.ArrayList;
import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

public class ShareRecordActivity extends MBaseActivity implements IResponseListener{

    @BindView(R.id.lv_share_record)
    ListView shareRecordLv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarText("分享记录");
        // Binding must come before initialServerData, because onSuccess writes to shareRecordLv.
        ButterKnife.bind(this);

        initialServerData();
    }

    private void initialServerData(){
        showProgressDialog("加载中");

        MRequest mRequest = new MRequest();
        mRequest.identify = 900017;
        HashMap<String,Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        // Only the first page of 8 records is requested; nothing here asks for a later page.
        param.put("currentPage",1);
        param.put("pageSize",8);
        mRequest.object = param;
        mRequest.objParams = new TypeToken<ArrayList<RspShareRecord.ShareRecord>>(){}.getType();

        FrameworkController.getInstance().executeCommand(this, mRequest, 4114);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        // The result is cast to RspShareRecord, so a reply of any other type throws
        // ClassCastException here.
        RspShareRecord shareRecordModel = (RspShareRecord)mResponse.result;
        ShareRecordAdapter listAdapter = new ShareRecordAdapter(shareRecordModel.shareRecords,this);
        shareRecordLv.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
