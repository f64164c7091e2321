/*
 * Login screen that collects a username and password, encrypts the password and sends a login
 * request. Taps on forgot-password and register open their own screens. All three taps go through
 * doLogin, which switches on the view id. A successful response stores the user's id, name, photo,
 * invite code and credentials in LoginConstants, opens MainActivity and finishes this screen,
 * while an error shows the server message.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inc.vanvalt.zhifuhui.MainActivity;
import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspLogin;
import inc.vanvalt.zhifuhui.utils.DESUtil;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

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
 * 登录
 */
public class LoginActivity extends MBaseActivity implements IResponseListener {
    /**
     * These fields hold the input from doLogin until the response comes back, because onSuccess
     * saves them after the request returns.
     */
    private String userName;
    private String password;

    @BindView(R.id.btn_register)
    Button btnReg;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.tv_forget_password)
    TextView tvPass;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike HandBrushActivity, this screen shows no toolbar back button.
        showToolBarBackBtn = false;
        super.onCreate(savedInstanceState);
        setToolBarText("登录");
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_forget_password, R.id.btn_login, R.id.btn_register})
    public void doLogin(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password://忘记密码
                Intent intent1 = new Intent(this, FindPasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_login://登录
                // Input is trimmed, so an entry made only of spaces becomes empty and fails the
                // blank check below.
                userName = etUserName.getText().toString().trim();
                password = etPassWord.getText().toString().trim();
                //获取网络状态
                if (NetUtil.isNetworkConnected()) {
                    //判断用户名/密码是否为空
                    if (!StringUtils.isBlank(userName) && !StringUtils.isBlank(password)) {
                        //密码加密
                        String key = "YOUR_DES_KEY_PLACEHOLDER";//密钥
                        // DESUtil.encrypt takes the key bytes and password bytes, both in the
                        // platform default charset. The result is Base64-encoded with CRLF line
                        // breaks and replaces password, so the request and LoginConstants get this
                        // encoded text, not the typed one.
                        byte[] passbyte = DESUtil.encrypt(key.getBytes(), password.getBytes());
                        password = new String(Base64.encode(passbyte, Base64.CRLF));
                        //请求登录接口
                        doLoginAction();
                    } else {
                        // Reached when either field is blank. The request is sent only when the
                        // network is up and both fields are non-blank.
                        ToastUtils.showShort("用户名或密码为空");
                    }
                } else {
                    ToastUtils.showShort("请检查网络连接状态！");
                }
                break;
            case R.id.btn_register://注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 登录
     */
    private void doLoginAction() {
        this.showProgressDialog("加载中...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900001;
        HashMap<String, Object> param = new HashMap<>();
        param.put("userName", userName);
        param.put("password", password);
        mRequest.object = param;
        // The activity is the listener for this request, so the reply comes back through onSuccess
        // or onError.
        FrameworkController.getInstance().executeCommand(this, mRequest, 4103);
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        this.closeProgressDialog();
        // The result is cast straight to RspLogin. Unlike the hand-brush request, this request
        // sets no objParams type.
        RspLogin loginModel = (RspLogin) mResponse.result;
        LoginConstants.setUid(loginModel.uid);
        LoginConstants.setIsLogined(true);
        LoginConstants.setUserName(userName);
        LoginConstants.setPassWord(password);
        LoginConstants.setName(loginModel.name);//姓名
        LoginConstants.setUserPhoto(loginModel.photo);//图像
        LoginConstants.setInviteCode(loginModel.inviteCode);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the login screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onError(MResponse mResponse) {
        this.closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }
}
