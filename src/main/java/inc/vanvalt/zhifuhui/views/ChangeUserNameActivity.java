/*
 * Lets the user edit their display name: the field is pre-filled from LoginConstants, and the sure
 * button sends the trimmed text to the server. Only a successful response stores the name locally
 * and closes the screen. Requests go through FrameworkController with this activity as the
 * IResponseListener, so onSuccess or onError ends each request and dismisses the progress dialog.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

public class ChangeUserNameActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.et_name)
    EditText nameEt;

    /**
     * Holds the value sent in the last request, so onSuccess saves exactly that rather than
     * whatever the field contains when the response arrives.
     */
    String name;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_user_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        nameEt.setText(LoginConstants.getName());
    }

    /**
     * Dispatches on the clicked view's id; ids other than the three listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                initialServerData();
                break;
            case R.id.btn_delete:
                nameEt.setText("");
                break;
        }
    }

    private void initialServerData() {
        // Trimmed, so "  abc  " is sent and later saved as "abc"; an empty field still sends an
        // empty name.
        name = nameEt.getText().toString().trim();
        showProgressDialog("加载中...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900008;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        param.put("name", name);
        param.put("field", "name");
        mRequest.object = param;
        FrameworkController.getInstance().executeCommand(this, mRequest, 4107);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showLong("姓名修改成功");
        // The local copy is updated only after the server accepted the change, keeping
        // LoginConstants in step with the server.
        LoginConstants.setName(name);
        finish();
    }

    @Override
    public void onError(MResponse mResponse) {
        // On failure the activity stays open with the typed text intact, so the user can press
        // sure again.
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
