/*
 * Registration screen: the user asks for an SMS verification code for a phone number, then submits
 * phone, code, password (typed twice) and nickname. Code requests go through SMSSDK, whose handler
 * is registered in onCreate; the handler posts all UI work with runOnUiThread so it runs on the
 * main thread whatever thread calls it. A confirmed send starts a 60-second countdown that
 * disables the send button. Registration checks the fields, DES-encrypts and Base64-encodes the
 * password, and sends the request through FrameworkController; the reply arrives in onSuccess,
 * which closes the screen, or in onError, which shows the server message.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.utils.AppConstants;
import inc.vanvalt.zhifuhui.utils.DESUtil;

import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.NetUtil;
import cymenex.utils.StringUtils;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseActivity;

/**
 * Description：注册
 */
public class RegisterActivity extends MBaseActivity implements IResponseListener {

    @BindView(R.id.btn_sms_msg) Button smsBtn;
    @BindView(R.id.edit_phone) EditText phoneEdit;
    @BindView(R.id.et_verificationCode) EditText verificationCodeEdit;
    @BindView(R.id.et_passWord) EditText passWordEdit;
    @BindView(R.id.et_rePassWord) EditText rePassWordEdit;
    @BindView(R.id.et_nickname) EditText nicknameEdit;

    /**
     * Filled from the form in doRegisterAction; passStr is then overwritten with the encoded
     * ciphertext before sending.
     */
    private String phoneStr;
    private String smsStr;
    private String passStr;
    private String repassStr;
    private String nickname;
    /**
     * Set only once a code has been sent; onDestroy cancels it so later ticks do not update smsBtn
     * after the screen is gone.
     */
    private CountDownTimer timeCount;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("注册");
        // Fills the @BindView fields through RegisterActivity$$ViewBinder; must run before any use
        // of smsBtn or the EditTexts.
        ButterKnife.bind(this);

        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // Code results reach this screen only through this handler, so it must be registered
        // before getSmsAction can request a code; onDestroy removes it.
        SMSSDK.registerEventHandler(smsHandler);


    }

    /**
     * 短信验证码回调
     */
    private EventHandler smsHandler = new EventHandler() {
        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
            // No event filter here, so the progress dialog opens before whatever event SMSSDK
            // starts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog("短信获取中...");
                }
            });
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Only a completed EVENT_GET_VERIFICATION_CODE is acted on; any result other than
            // RESULT_COMPLETE, for any event, closes the dialog and shows the failure toast.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            // The countdown starts only after a confirmed send, so a failed
                            // request leaves the button enabled for a retry.
                            startTimeCount();
                            ToastUtils.showShort("验证码发送成功，请查收！");
                        }
                    });

                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        ToastUtils.showShort("获取验证码失败，请稍后重试！");
                    }
                });

            }
        }
    };


    /**
     * Routes clicks from the register and SMS buttons by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                doRegisterAction();
                break;
            case R.id.btn_sms_msg:
                getSmsAction();
                break;
            default:
                break;
        }
    }

    private void getSmsAction() {

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("请检查网络连接状态！");
            return;
        }

        // This local phoneStr shadows the field, so requesting a code does not change the value
        // doRegisterAction reads later.
        String phoneStr = phoneEdit.getText().toString().trim();
        if (StringUtils.isBlank(phoneStr)
                || !AppConstants.isMobileNO(phoneStr)) {
            ToastUtils.showShort("您的手机号码格式不正确");
        } else {
            // Passes 86 as the country code with the number; the outcome returns through
            // smsHandler.afterEvent.
            SMSSDK.getVerificationCode("86", phoneStr);
        }
    }

    //获取手机验证码，禁用按钮60秒
    private void startTimeCount() {
        // Runs 60000 ms with a tick every 1000 ms; each tick shows the whole seconds left, e.g.
        // 42350 ms / 1000 = 42 because integer division drops the remainder.
        timeCount = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                smsBtn.setEnabled(false);
                smsBtn.setBackgroundColor(getResources().getColor(R.color.color_ink));
                smsBtn.setText(millisUntilFinished / 1000 +"秒后可重发");
            }

            // When the 60 seconds end, the button is enabled again with its normal colour and a
            // resend label.
            public void onFinish() {
                smsBtn.setEnabled(true);
                smsBtn.setBackgroundColor(getResources().getColor(R.color.color_button));
                smsBtn.setText("重发验证码");
            }
        }.start();
    }

    private void doRegisterAction() {

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("请检查网络连接状态！");
            return;
        }

        // Every value is trimmed, so input made only of spaces counts as blank in the check below.
        phoneStr = phoneEdit.getText().toString().trim();
        smsStr = verificationCodeEdit.getText().toString().trim();
        passStr = passWordEdit.getText().toString().trim();
        repassStr = rePassWordEdit.getText().toString().trim();
        nickname =nicknameEdit.getText().toString().trim();


        if (StringUtils.isBlank(phoneStr) || StringUtils.isBlank(smsStr) || StringUtils.isBlank(passStr) || StringUtils.isBlank(repassStr) || StringUtils.isBlank(nickname)) {
            ToastUtils.showShort("请检查您是否正确填写");
            return;
        }

        // Compared after trimming, so two entries that differ only in leading or trailing spaces
        // count as equal.
        if(!passStr.equals(repassStr)){
            ToastUtils.showShort("两次输入的密码不一致请重新输入");
            return;
        }
        // The password bytes are DES-encrypted with a fixed key and Base64-encoded, so only the
        // encoded ciphertext goes into the request; Base64.DEFAULT line-wraps its output, and
        // those line breaks become part of the sent string.
        byte desenc[] = DESUtil.encrypt("YOUR_DES_KEY".getBytes(), passStr.getBytes());
        passStr = new String(Base64.encode(desenc, Base64.DEFAULT));

        // 注册, code, userName, password, name, deviceType
        showProgressDialog("加载中......");
        MRequest request = new MRequest();
        request.identify = 900003;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userName", phoneStr);
        params.put("password", passStr);
        params.put("name", nickname);
        params.put("deviceType", "1");
        params.put("code", smsStr);
        request.object = params;
        // This activity is passed as the listener, so the reply comes to onSuccess or onError, and
        // both close the dialog opened above.
        FrameworkController.getInstance().executeCommand(this, request, 4106);

    }

    @Override
    public void onSuccess(MResponse mResponse) {
        // The response body is not read; success just closes the screen.
        closeProgressDialog();
        finish();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        // Shows the server's rspMessage as given, with no local fallback text.
        ToastUtils.showShort(mResponse.rspMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every SMSSDK handler, not only smsHandler, and cancels the countdown if one was
        // started.
        SMSSDK.unregisterAllEventHandler();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

}
