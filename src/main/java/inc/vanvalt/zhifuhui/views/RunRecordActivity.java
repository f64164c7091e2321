/*
 * Loads the current user's records from the server into an expandable list, first with no filter
 * and then again for each year and month chosen in a date picker. Both loads send the same request
 * and differ only by the added year and month. Each answer goes to onSuccess, which builds a new
 * adapter, expands every group and consumes group clicks so the groups stay open. The year and
 * month fields carry the picker's choice to initialServerData.
 */
package inc.vanvalt.zhifuhui.views;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspRunRecord;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

/**
 * Description：分润记录
 */
public class RunRecordActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.expandable_listview_fr) ExpandableListView frExpandableListView;
    @BindView(R.id.iv_date) ImageView dateIv;
    /**
     * Set by the picker as unpadded decimal text, e.g. month "3" rather than "03".
     */
    String year;
    String month;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_run_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("分润记录");
        ButterKnife.bind(this);
        // The first load is started after binding because onSuccess writes to
        // frExpandableListView.
        initialAllServerData();
    }

    // 首次加载，不限年月
    private void initialAllServerData() {
        showProgressDialog("加载中...");

        MRequest request = new MRequest();
        request.identify = 900018;

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", LoginConstants.getUid());
        // Always page 1 with pageSize 8; no later page is ever requested from this screen.
        params.put("currentPage", 1);
        params.put("pageSize", 8);

        request.object = params;
        // objParams carries the list type that onSuccess later casts result to.
        request.objParams = new TypeToken<ArrayList<RspRunRecord>>() {
        }.getType();

        FrameworkController.getInstance().executeCommand(this, request, 4112);
    }

    @OnClick(R.id.iv_date)
    public void onClick() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {

                // Calendar months are zero-based, so the +1 makes month index 2 appear as "3"; the
                // text is then split at its first hyphen back into year and month.
                String monthStr=String.format("%d-%d",startYear,startMonthOfYear+1);
                String[] s1 =monthStr.split("-",2);
                year=s1[0];
                month=s1[1];
                // Every date choice starts a new load, and the picked day is not used.
                initialServerData();
            }

        }
                , c.get(Calendar.YEAR) // 传入年份
                , c.get(Calendar.MONTH) // 传入月份
                , c.get(Calendar.DAY_OF_MONTH) // 传入天数
        ).show();
    }

    // 按所选年月加载
    private void initialServerData() {
        showProgressDialog("加载中...");

        MRequest request = new MRequest();
        request.identify = 900018;

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", LoginConstants.getUid());
        params.put("currentPage", 1);
        params.put("pageSize", 8);
        // The only difference from initialAllServerData: the chosen year and month, sent as
        // strings.
        params.put("year",year);
        params.put("month",month);


        request.object = params;
        request.objParams = new TypeToken<ArrayList<RspRunRecord>>() {
        }.getType();

        FrameworkController.getInstance().executeCommand(this, request, 4112);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();

        // result is treated as the list type given in objParams; each successful load replaces the
        // adapter instead of adding to the old list.
        List<RspRunRecord> runRecordList = (ArrayList<RspRunRecord>) mResponse.result;
        RunRecordExpandableListAdapter listAdapter=new RunRecordExpandableListAdapter(runRecordList,this);
        frExpandableListView.setAdapter(listAdapter);
        // Every group is expanded as soon as the data arrives.
        for (int i=0;i<listAdapter.getGroupCount();i++){
            frExpandableListView.expandGroup(i);
        }
        listAdapter.notifyDataSetChanged();
        frExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the user cannot collapse a group.
                return true;
            }
        });
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        // Shows the server's rspMessage and leaves the current list as it was.
        ToastUtils.showShort(mResponse.rspMessage);
    }

}
