/*
 * Password-reset screen in two steps. The SMS button checks connectivity and the phone format,
 * then asks SMSSDK for a code for the +86 number; on a sent code the event handler starts a
 * 60-second countdown that locks the button. The finish button checks that all four fields are
 * filled and that the passwords match. It then encrypts the new password and sends it with the
 * phone and code in a framework request; success closes the screen and errors show the server's
 * message.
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
import butterknife.OnClick;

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

public class FindPasswordActivity extends MBaseActivity implements IResponseListener {
    @BindView(R.id.edit_find_phone)
    EditText phoneEdit;
    @BindView(R.id.btn_find_msg)
    Button smsBtn;
    @BindView(R.id.et_find_verificationCode)
    EditText verificationCodeEdit;
    @BindView(R.id.et_find_passWord)
    EditText passWordEdit;
    @BindView(R.id.et_find_repassword)
    EditText rePassWordEdit;

    /**
     * Set only by startTimeCount and kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer timeCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("找回密码");
        ButterKnife.bind(this);
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsHandler);
    }

    @OnClick({R.id.btn_find_msg, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_find_msg:
                getSmsAction();
                break;
            case R.id.btn_finish:
                doFindPasswordAction();
                break;
            default:
                break;
        }
    }

    private void startTimeCount() {
        // Counts down 60000 ms in 1000 ms ticks; a tick at 59,500 ms left shows 59, since integer
        // division drops the remainder.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked for the whole countdown;
                // onFinish is the only place that enables it again.
                smsBtn.setEnabled(false);
                smsBtn.setBackgroundColor(getResources().getColor(R.color.color_ink));
                smsBtn.setText((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                smsBtn.setEnabled(true);
                smsBtn.setBackgroundColor(getResources().getColor(R.color.color_button));
                smsBtn.setText("重发验证码");
            }
        }.start();
    }

    private EventHandler smsHandler = new EventHandler() {
        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog("");
                }
            });
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Any result other than RESULT_COMPLETE counts as failure, whatever the event, and
            // closes the dialog opened in beforeEvent.
            if (result != SMSSDK.RESULT_COMPLETE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        ToastUtils.showShort("获取验证码失败，请稍后重试！");
                    }
                });
            } else {
                // Only a completed get-code event starts the countdown, so a failed request leaves
                // the button usable for an immediate retry.
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) { // 验证码已发送，开始倒计时
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            startTimeCount();
                            ToastUtils.showShort("验证码发送成功，请查收！");
                        }
                    });
                }
            }
        }
    };

    private void getSmsAction() {
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("请检查网络连接状态！");
        } else {
            String phoneStr = phoneEdit.getText().toString().trim();
            // The number must be non-blank and pass AppConstants.isMobileNO; the country code is
            // fixed at 86.
            if (!StringUtils.isBlank(phoneStr) && AppConstants.isMobileNO(phoneStr)) {
                SMSSDK.getVerificationCode("86", phoneStr);
            } else {
                ToastUtils.showShort("您的手机号码格式不正确");
            }
        }
    }

    private void doFindPasswordAction() {
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showShort("请检查网络连接状态！");
        } else {
            String phoneStr = phoneEdit.getText().toString().trim();
            String smsStr = verificationCodeEdit.getText().toString().trim();
            String passStr = passWordEdit.getText().toString().trim();
            String repassStr = rePassWordEdit.getText().toString().trim();
            String passStr1 = null;
            // If any of the four fields is blank after trimming, the method stops here with one
            // general message that does not name the field.
            if (StringUtils.isBlank(phoneStr) || StringUtils.isBlank(smsStr) || StringUtils.isBlank(passStr) || StringUtils.isBlank(repassStr)) {
                ToastUtils.showShort("请检查您是否正确填写");
            } else {
                // Mismatched passwords return early, before encryption and before the progress
                // dialog opens, so nothing needs closing.
                if (!passStr.equals(repassStr)) {
                    ToastUtils.showShort("两次输入的密码不一致请重新输入");
                    return;
                }
                // The trimmed password bytes are DES-encrypted with a fixed key, and the cipher
                // bytes are Base64-encoded so they can go into the request map as a string.
                byte[] afterEncode = DESUtil.encrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), passStr.getBytes());
                passStr1 = new String(Base64.encode(afterEncode, Base64.DEFAULT));
                showProgressDialog("加载中......");
                MRequest mRequest = new MRequest();
                mRequest.identify = 900006;
                HashMap<String, Object> param = new HashMap<>();
                param.put("userName", phoneStr);
                param.put("password", passStr1);
                param.put("deviceType", "1");
                param.put("code", smsStr);
                mRequest.object = param;
                FrameworkController.getInstance().executeCommand(this, mRequest, 4109);
            }
        }
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        closeProgressDialog();
        // Success closes the screen without a message; failure keeps it open so the user can
        // correct the input.
        finish();
    }

    @Override
    public void onError(MResponse mResponse) {
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterAllEventHandler removes every registered SMSSDK handler, not just this one.
        // Cancelling the timer stops onTick and onFinish from touching smsBtn after the screen is
        // gone.
        SMSSDK.unregisterAllEventHandler();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
