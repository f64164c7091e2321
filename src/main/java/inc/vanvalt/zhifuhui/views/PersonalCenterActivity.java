/*
 * Shows the signed-in user's profile and lets them replace the head portrait or log out. Tapping
 * the portrait offers camera or gallery, and the image is cropped by UCrop to at most 150x150 in
 * the image cache directory. A successful crop requests an upload token, the token response
 * uploads the crop through the Qiniu UploadManager, and upload success sends the photo URL to the
 * server. That server's success shows the local crop and stores the URL in LoginConstants.
 * photoFileName, cropFileSuffix and localCropImagePath carry state between these steps and survive
 * recreation through the saved instance state.
 */
package inc.vanvalt.zhifuhui.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yalantis.ucrop.UCrop;
import com.youzan.sdk.YouzanSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspQiNiuToken;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.io.File;
import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.StorageUtil;
import cymenex.utils.StringUtils;
import cymenex.utils.ToastUtils;

import org.json.JSONObject;

import thirds.vanvalt.base.MBaseActivity;
import thirds.vanvalt.utils.LogUtils;
import thirds.vanvalt.widget.CommonDialogFragment;

public class PersonalCenterActivity extends MBaseActivity implements IResponseListener, CommonDialogFragment.CommonDialogListener {
    @BindView(R.id.tv_merchantName_rightArrow)
    TextView tvMerchantNameRightArrow;
    @BindView(R.id.rl_merchantName)
    RelativeLayout rlMerchantName;
    @BindView(R.id.tv_userName)
    TextView userNameTv;
    @BindView(R.id.iv_headPortrait)
    CircleImageView headPortraitIv;
    @BindView(R.id.tv_cellPhoneNumber)
    TextView cellPhoneNumberTv;
    @BindView(R.id.btn_exitLogin)
    Button exitLoginBtn;



    /**
     * These request codes tell gallery and camera results apart in onActivityResult; the crop
     * result is identified by UCrop.REQUEST_CROP instead.
     */
    private static final int IMAGE_REQUEST_CODE = 900;
    private static final int CAMERA_REQUEST_CODE = 902;
    /**
     * Replaced in cropImage with a timestamped name such as "12345_crop.png". It is both the local
     * crop file name and the tail of the upload key, so uid 42 gives the key "42_12345_crop.png".
     */
    private String cropFileSuffix = "crop.png";
    /**
     * The file UCrop writes to. It is later uploaded and decoded into the portrait view.
     */
    private String localCropImagePath;
    /**
     * Set in uploadTouxiang and read again both in its completion handler and in onSuccess, so the
     * URL sent to the server matches the one stored locally.
     */
    private String  serverPhotoName;

    /**
     * Set before the camera starts and read back when it returns, also by a recreated activity.
     * With EXTRA_OUTPUT the result Intent need not carry the image.
     */
    private String photoFileName;

    /**
     * Kept so doNegativeListener can dismiss the dialog that showDialog opened.
     */
    private CommonDialogFragment dialogFragment = null;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("个人中心");
        // Binding must come before initialUserData, which writes to the bound views.
        ButterKnife.bind(this);
        initialUserData();
        // Restoring these lets a recreated activity still find the camera file and the crop path
        // when the results arrive.
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
            cropFileSuffix = savedInstanceState.getString("cropFileSuffix");
            localCropImagePath = savedInstanceState.getString("localCropImagePath");
        }
    }

    /**
     * The camera and crop screens can outlive this activity, so what their results are read with
     * is kept across its recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", photoFileName);
        outState.putString("cropFileSuffix", cropFileSuffix);
        outState.putString("localCropImagePath", localCropImagePath);
    }


    /**
     * The portrait is loaded with Glide only when LoginConstants holds a non-blank URL; otherwise
     * the view keeps what the layout gives it.
     */
    private void initialUserData() {
        userNameTv.setText(LoginConstants.getName());
        cellPhoneNumberTv.setText(LoginConstants.getUserName());
        String photoUrl = LoginConstants.getUserPhoto();
        if (!StringUtils.isBlank(photoUrl)) {
            Glide.with(this).load(photoUrl)
                    .centerCrop()
                    .crossFade()
                    .into(headPortraitIv);
        }
    }

    @OnClick({R.id.iv_headPortrait, R.id.rl_userName, R.id.rl_id, R.id.btn_exitLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headPortrait:
                chooseHeadPortrait();
                break;
            case R.id.rl_userName:
                Intent intent = new Intent(PersonalCenterActivity.this, ChangeUserNameActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_id:
                ToastUtils.showShort("更多功能敬请期待");
                break;
            case R.id.btn_exitLogin:
                // Because this activity is passed as the dialog's listener, the answer comes back
                // through doPositiveListener or doNegativeListener.
                showDialog("确定要注销吗？", "确定", "取消", "tagLogout");
                break;
            default:
                break;
        }
    }

    private void showDialog(String msg, String confirmStr, String cancelStr, String tag) {
        dialogFragment = CommonDialogFragment.newInstance(msg, this, confirmStr, cancelStr);
        dialogFragment.show(getSupportFragmentManager(), tag);
        dialogFragment.setCancelable(false);
    }

    //获取七牛上传 token
    private void doRequestToken() {
        showProgressDialog("加载中......");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900020;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        mRequest.object = param;
        FrameworkController.getInstance().executeCommand(this, mRequest, 4110);
    }

    /**
     * Final step, called from the upload completion handler with the full photo URL. Its success
     * is handled in onSuccess, which updates the portrait.
     */
    private void sendPhotoToServer(String fileName) {
        showProgressDialog("头像更新...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900008;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        param.put("head", fileName);
        param.put("field", "head");//固定字符串
        mRequest.object = param;
        FrameworkController.getInstance().executeCommand(this, mRequest, 4111);
    }

    private void chooseHeadPortrait() {
        new AlertDialog.Builder(PersonalCenterActivity.this)
                .setTitle("选择头像")
                .setNeutralButton("相机", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //相机
                        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The name is chosen before launch, for example "12345.png" under
                        // imageCachePath, because onActivityResult rebuilds the path from
                        // photoFileName rather than from the result Intent.
                        photoFileName = System.currentTimeMillis() + ".png";
                        // The camera starts only if the SD card exists and the cache directory can
                        // be created; otherwise a toast is shown and nothing is launched.
                        if (StorageUtil.sdcardExist() && StorageUtil.createDir(StorageUtil.imageCachePath)) {
                            it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StorageUtil.imageCachePath, photoFileName)));
                            startActivityForResult(it, CAMERA_REQUEST_CODE);
                        } else {
                            ToastUtils.showShort("没有找到SD卡");
                        }

                    }
                }).setNegativeButton("图库", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //图库
                Intent intent = new Intent(Intent.ACTION_PICK);
                // The picked image comes back as data.getData() and is used directly as the crop
                // source.
                intent.setType("image/*");
                startActivityForResult(intent, IMAGE_REQUEST_CODE);

            }
        }).setPositiveButton("取消", null).create().show();

    }

    private void cropImage(Uri sourceUri) {
        // Each crop gets a fresh timestamp, so every upload key differs, and the fields read by
        // the later steps are overwritten here.
        cropFileSuffix = System.currentTimeMillis() + "_crop.png";
        localCropImagePath = StorageUtil.imageCachePath + "/" + cropFileSuffix;
        // The gallery path reaches here without the camera path's createDir.
        StorageUtil.createDir(StorageUtil.imageCachePath);
        File f = new File(localCropImagePath);
        Uri destinationUri = Uri.fromFile(f);
        UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(150, 150)
                .start(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results fall through untouched; a failed crop is reported.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    LogUtils.e("Image Select="+data.getData());
                    cropImage(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:

                    // Without an SD card the camera result is dropped with no message.
                    if (StorageUtil.sdcardExist()) {
                        File file = new File(StorageUtil.imageCachePath, photoFileName);
                        // A missing file means the camera wrote nothing to the EXTRA_OUTPUT path,
                        // so cropping is skipped.
                        if (!file.exists()) {
                            ToastUtils.showShort("路径错误");
                            return;
                        }
                        cropImage(Uri.fromFile(file));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    LogUtils.e("Crop Success");
                    // The cropped image is already at localCropImagePath; only a token is needed
                    // before uploading it.
                    doRequestToken();
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("Crop Failure");
            ToastUtils.showShort("裁剪失败");
        }
    }

    public void uploadTouxiang(String filePath, String token) {
        try {
            // Example: uid 42 and suffix "12345_crop.png" give the key "42_12345_crop.png". The
            // progress dialog was closed in onSuccess before this call, so none is shown while the
            // upload runs.
            serverPhotoName = LoginConstants.getUid() + "_" + cropFileSuffix;
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(filePath, serverPhotoName, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // The URL is the fixed host prefix plus the key, the same string
                            // onSuccess later stores.
                            if (info.isOK()) {
                                sendPhotoToServer("http://images.photohost.example/" + serverPhotoName);
                            } else {
                                ToastUtils.showShort("上传失败");
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(MResponse mResponse) {
        // The dialog opened by whichever request preceded this response is closed first.
        closeProgressDialog();
        switch (mResponse.identify) {
            case 900020:
                RspQiNiuToken token = (RspQiNiuToken) mResponse.result;
                // The crop saved by cropImage is uploaded with the token the server returned.
                uploadTouxiang(localCropImagePath, token.token);
                break;
            case 900008:
                closeProgressDialog();
                ToastUtils.showShort("头像更新成功");
                // The portrait is drawn from the local crop rather than reloaded from the URL. The
                // stored URL is what initialUserData loads on the next start.
                headPortraitIv.setImageBitmap(BitmapFactory.decodeFile(localCropImagePath));
                LoginConstants.setUserPhoto("http://images.photohost.example/" + serverPhotoName);
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(MResponse mResponse) {
        // Every failed request ends the same way: the dialog closes and the server's message is
        // shown.
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }

    @Override
    public void doPositiveListener() {
        // Clears login data and the Youzan session, sets result 100 for the caller, then opens
        // LoginActivity and finishes.
        LoginConstants.cleanLoginData();
        YouzanSDK.userLogout(this);
        Intent intent = new Intent();
        setResult(100, intent);
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void doNegativeListener() {
        dialogFragment.dismiss();
    }
    @Override
    public void onResume(){
        super.onResume();
        // The name is read again from LoginConstants on every resume, for example after returning
        // from the ChangeUserNameActivity that onClick starts.
        userNameTv.setText(LoginConstants.getName());
    }
}
