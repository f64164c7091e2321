/*
 * Feedback screen. On the submit click it reads and trims the title and detail inputs, shows a
 * progress dialog, and sends them with the user id as one framework request, with this activity as
 * the listener. onSuccess and onError both close the dialog, then show either a fixed confirmation
 * or the server's message.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

/**
 * 意见反馈界面
 */

public class FeedBackActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.et_FeedbackInformationTitle)
    EditText feedbackInformationTitleEt;
    @BindView(R.id.et_Details)
    EditText detailsEt;
    /**
     * Hold the trimmed values from the last submit; each click overwrites them.
     */
    String title,comment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("反馈");
        ButterKnife.bind(this);


    }

    @OnClick(R.id.btn_feedback)
    public void onClick() {
        doFeedbackAction();
    }

    private void doFeedbackAction() {
        title = feedbackInformationTitleEt.getText().toString().trim();
        comment = detailsEt.getText().toString().trim();
        // The dialog opened here is closed only in onSuccess or onError, so each request has to
        // end in one of those callbacks for it to go away.
        showProgressDialog("加载中......");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900019;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        param.put("title",title);
        param.put("comment",comment);
        mRequest.object = param;
        FrameworkController.getInstance().executeCommand(this, mRequest, 4108);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort("您的反馈已经收到，我们会尽快跟您联系！");
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
