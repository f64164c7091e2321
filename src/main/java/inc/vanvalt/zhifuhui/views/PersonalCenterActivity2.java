/*
 * Shows the signed-in user's name and phone number, opens the name-change screen, logs out after a
 * confirm dialog, and replaces the head portrait. The portrait change is a chain of callbacks: the
 * user picks camera or gallery, the image goes to a crop activity, the cropped bitmap triggers a
 * token request, a successful token reply writes the bitmap to a PNG and uploads it through the
 * Qiniu UploadManager, and a successful upload reports the new URL to the server. That URL report
 * is answered in onSuccess, which shows the bitmap. photoAfterCrop, cropFileSuffix and
 * serverPhotoName carry state between these steps, so each step relies on the one before it having
 * set them. The logout dialog reports back through doPositiveListener and doNegativeListener.
 */
package inc.vanvalt.zhifuhui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.youzan.sdk.YouzanSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspQiNiuToken;
import inc.vanvalt.zhifuhui.utils.ImageHelper;
import inc.vanvalt.zhifuhui.utils.LoginConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import cymenex.FrameworkController;
import cymenex.framework.core.IResponseListener;
import cymenex.framework.core.MRequest;
import cymenex.framework.core.MResponse;
import cymenex.utils.StorageUtil;
import cymenex.utils.ToastUtils;

import org.json.JSONObject;

import thirds.vanvalt.base.MBaseActivity;
import thirds.vanvalt.widget.CommonDialogFragment;

public class PersonalCenterActivity2 extends MBaseActivity implements IResponseListener, CommonDialogFragment.CommonDialogListener {
    /**
     * These request codes let onActivityResult tell the gallery, camera and crop results apart;
     * both gallery codes end up in the same crop step.
     */
    private final static int IMAGE_REQUEST_CODE = 900;
    private final static int SELECT_PIC_KITKAT = 901;
    private final static int CAMERA_REQUEST_CODE = 902;
    private final static int CAMERA_CROP_CODE = 903;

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
     * Set when the camera is launched and read back when its result arrives, also by a recreated
     * activity, because that is the only record of where the photo was written.
     */
    private String photoFileName = null;
    /**
     * Holds the cropped bitmap from the crop result. It is written to a file when the token
     * arrives and shown once the server accepts the new URL. If it is still null when the token
     * arrives, a toast is shown and nothing is uploaded.
     */
    private Bitmap photoAfterCrop = null;
    /**
     * Serves as both the local crop file name and the tail of the upload key. Each token reply
     * replaces it with a new timestamped name.
     */
    private String cropFileSuffix = "crop.png";
    /**
     * The upload key, built in uploadTouxiang as uid + "_" + cropFileSuffix. onSuccess reuses it
     * to build the photo URL it stores.
     */
    private String serverPhotoName =null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    /**
     * Kept so the cancel callback can dismiss the same dialog it opened.
     */
    private CommonDialogFragment dialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("个人中心");
        // Until bind runs, the view fields are null, so the text is filled in only after it.
        ButterKnife.bind(this);
        userNameTv.setText(LoginConstants.getName());
        cellPhoneNumberTv.setText(LoginConstants.getUserName());
        initialUserData();
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
        }
    }

    /**
     * The camera can outlive this activity, so the name of the file it writes is kept across its
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", photoFileName);
    }

    private void initialUserData() {
    }

    @OnClick({R.id.iv_headPortrait, R.id.rl_userName, R.id.btn_exitLogin})
    public void onClick(View view) {
        // The binder sends all three clickable views here, so the view ID chooses the action.
        switch (view.getId()) {
            case R.id.iv_headPortrait:
                //修改头像
                chooseHeadPortrait();
                break;
            case R.id.rl_userName:
                Intent intent = new Intent(PersonalCenterActivity2.this, ChangeUserNameActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_exitLogin:
                //退出账户
                showDialog("确定要注销吗？", "确定", "取消", "tagLogout");
                break;
        }
    }

    /**
     * Because the dialog cannot be cancelled, the user has to press a button, and this activity
     * hears the choice as the dialog's listener.
     */
    private void showDialog(String msg, String confirmStr, String cancelStr, String tag) {
        dialogFragment = CommonDialogFragment.newInstance(msg, PersonalCenterActivity2.this, confirmStr, cancelStr);
        dialogFragment.show(getSupportFragmentManager(), tag);
        dialogFragment.setCancelable(false);
    }

    /**
     * 访问服务器获取token
     */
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
     * 上传图片到服务器
     *
     */
    private void sendPhotoToServer(String fileName) {
        showProgressDialog("头像更新...");
        MRequest mRequest = new MRequest();
        mRequest.identify = 900008;
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", LoginConstants.getUid());
        param.put("head", fileName);
        param.put("field","head");
        mRequest.object = param;
        FrameworkController.getInstance().executeCommand(this, mRequest, 4111);
    }


    /**
     * 更换头像，调用相机或图库
     */
    private void chooseHeadPortrait() {
        new AlertDialog.Builder(this).setTitle("选择头像").setNeutralButton("相机", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A new name, such as 1000.png for millis 1000, is stored before the camera
                // starts, because the camera branch of onActivityResult rebuilds the file path
                // from photoFileName instead of reading the returned intent.
                photoFileName = System.currentTimeMillis() + ".png";
                // The camera is started only if the SD card exists and the cache directory exists
                // or can be created; otherwise the user only sees a toast.
                if (StorageUtil.sdcardExist() && StorageUtil.createDir(StorageUtil.imageCachePath)) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(StorageUtil.imageCachePath, photoFileName)));
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } else {
                    ToastUtils.showShort("没有找到SD卡");
                }
            }
        }).setNegativeButton("图库", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // setAction replaces ACTION_PICK, so the intent that is sent is ACTION_GET_CONTENT
                // filtered to images.
                intent.setAction(Intent.ACTION_GET_CONTENT);

                // The two request codes differ only in value; onActivityResult handles both the
                // same way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    startActivityForResult(intent, SELECT_PIC_KITKAT);
                } else {
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
            }
        }).setPositiveButton("取消", null).create().show();
    }


    /**
     * 裁剪图片
     *
     * @param activity
     * @param data
     */
    private void startPhotoZoom(Context activity, Uri data) {
        // A null URI returns without starting a crop, so the portrait chain stops quietly.
        if (data == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        String url ="";
        // On KitKat and later the URI is turned into a file path through ImageHelper.getPath and
        // passed as a file URI; before KitKat the URI is passed as it is. The camera's file URI
        // takes the same route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            url = ImageHelper.getPath(activity, data);
            intent.setDataAndType(Uri.fromFile(new File(url)), "image/*");
        }else {
            intent.setDataAndType(data, "image/*");
        }
        // These extras ask for a square 1:1 crop scaled to 200 by 200 and returned as a bitmap
        // under "data" in the result extras, which is what the CAMERA_CROP_CODE branch reads.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CAMERA_CROP_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancel, is ignored for every request code, so no
        // state changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    startPhotoZoom(this, data.getData());
                    break;
                case SELECT_PIC_KITKAT:
                    startPhotoZoom(this, data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // Without an SD card the camera result is dropped without a message; if the
                    // card exists but the file does not, a toast is shown and the crop is not
                    // started.
                    if (StorageUtil.sdcardExist()) {
                        File file = new File(StorageUtil.imageCachePath, photoFileName);
                        if (!file.exists()) {
                            ToastUtils.showShort("路径错误");
                            return;
                        }
                        startPhotoZoom(this, Uri.fromFile(file));
                    }
                    break;
                case CAMERA_CROP_CODE:
                    if (data != null) {
                        // The bitmap stays only in memory until the token reply arrives, which is
                        // when it gets written to a file.
                        photoAfterCrop = data.getExtras().getParcelable("data");
                        // 取到图片保存到文件，并上传到服务器
                        doRequestToken();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //headPortrait是存在mobile上的剪切图
    public void uploadTouxiang(String headPortrait, String qiniuToken) {
        try {
            serverPhotoName = LoginConstants.getUid() + "_" + cropFileSuffix;

            final UploadManager uploadManager = new UploadManager();
            uploadManager.put(headPortrait, serverPhotoName, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        //访问服务器更改头像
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
        // The progress dialog is closed for either request before the identify value is checked.
        closeProgressDialog();
        switch (mResponse.identify){
            case 900008://上传头像成功
                closeProgressDialog();
                ToastUtils.showShort("头像更新成功");
                // The bitmap already in memory is shown instead of loading the image again from
                // the URL.
                headPortraitIv.setImageBitmap(photoAfterCrop);
                LoginConstants.setUserPhoto("http://images.photohost.example/" + serverPhotoName);
                break;
            case 900020:
                //获取七牛token成功
                RspQiNiuToken token = (RspQiNiuToken) mResponse.result;
                if (photoAfterCrop != null) {
                    // Each token reply gives a new timestamped file name, so an upload never
                    // reuses the name of an earlier crop; millis 1000 gives a file named
                    // 1000_crop.png in the image cache.
                    cropFileSuffix = System.currentTimeMillis() + "_crop.png";
                    String cropFullPathName = StorageUtil.imageCachePath + "/" + cropFileSuffix;
                    // The gallery path reaches here without the camera path's createDir.
                    StorageUtil.createDir(StorageUtil.imageCachePath);
                    File f = new File(cropFullPathName);
                    try {
                        FileOutputStream fOut = new FileOutputStream(f);
                        // PNG is lossless, so the quality value has no effect.
                        photoAfterCrop.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                        // The upload starts only after the file has been flushed and closed. If
                        // saving fails, a toast is shown and no upload starts.
                        uploadTouxiang(cropFullPathName, token.token);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片保存失败");
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片保存失败");
                    }
                } else {
                    ToastUtils.showShort("图片获取失败，请跟管理员联系");
                }

                break;
        }
    }

    @Override
    public void onError(MResponse mResponse) {
        // Both the token request and the URL report end here on failure, and the user sees the
        // server's message.
        closeProgressDialog();
        ToastUtils.showShort(mResponse.rspMessage);
    }

    @Override
    public void doPositiveListener() {
        // The login data is cleared before the login screen starts, and this screen closes with a
        // result set, so the caller knows the user logged out.
        LoginConstants.cleanLoginData();
        YouzanSDK.userLogout(PersonalCenterActivity2.this);

        //注销，然后到登陆界面
        Intent intent=new Intent();
        setResult(100,intent);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void doNegativeListener() {
        // Cancelling only closes the dialog; the login data is left as it is.
        dialogFragment.dismiss();
    }
}
