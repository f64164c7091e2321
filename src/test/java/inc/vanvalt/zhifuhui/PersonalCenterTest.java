/*
 * Drives the head portrait flow of both personal center screens. It chooses gallery or camera in a
 * dialog, answers the picker, crop and camera intents with prepared files, and waits for the
 * upload to finish. The first center crops with uCrop and the second with the system crop action.
 * The gallery tests end at assertHeadUploaded, which checks the stored URL and the uploaded copy
 * on disk. Results are fed back with receiveResult using the intents the screen itself started,
 * and another test confirms logout through its dialog.
 */
package inc.vanvalt.zhifuhui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cymenex.utils.StorageUtil;
import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.LoginActivity;
import inc.vanvalt.zhifuhui.views.PersonalCenterActivity;
import inc.vanvalt.zhifuhui.views.PersonalCenterActivity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterTest extends AppTestCase {

    /**
     * Stored photo URLs start with this prefix, followed by the uid and an underscore.
     */
    private static final String PHOTO_HOST = "http://images.photohost.example/";

    /** Taps the head portrait and picks 图库 in the dialog; answers the started picker's intent. */
    private static Intent pickFromGallery(Activity activity) {
        activity.findViewById(R.id.iv_headPortrait).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the gallery choice, and its label is checked before it is
        // pressed.
        assertEquals("图库", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted, so the picker has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void writePng(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8×8 PNG so that code decoding or uploading the file gets valid image
            // data. try-with-resources closes the stream before the file is used.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits for the end of the upload chain and checks the stored URL and the uploaded file. */
    private static void assertHeadUploaded() throws Exception {
        waitFor(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String photo = LoginConstants.getUserPhoto();
        assertTrue(photo, photo.startsWith(PHOTO_HOST + UID + "_") && photo.endsWith("_crop.png"));
        // The copy lies under java.io.tmpdir, in a folder, at the part of the URL after
        // PHOTO_HOST. So PHOTO_HOST + "u1_a_crop.png" maps to u1_a_crop.png in that folder.
        File stored = new File(System.getProperty("java.io.tmpdir"), "qiniu/" + photo.substring(PHOTO_HOST.length()));
        assertTrue(stored.isFile());
    }

    @Test
    public void headPortraitPickedCroppedAndUploaded() throws Exception {
        logIn();
        // A fresh install: no image cache folder, and uCrop (played below) creates none.
        File cache = new File(StorageUtil.imageCachePath);
        // Files are deleted first because File.delete fails on a non-empty directory. The
        // isDirectory check keeps a null from listFiles out of the loop.
        for (File old : cache.isDirectory() ? cache.listFiles() : new File[0]) {
            old.delete();
        }
        cache.delete();
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = pickFromGallery(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A content URI answers the gallery pick, in the form the media store uses.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(output.getPath());
        // The crop screen is only recorded as started, never run, so the test writes the cropped
        // PNG at the output URI the crop intent names.
        writePng(cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertHeadUploaded();
        // The stored name is the uid, an underscore, then the cropped file's own name.
        assertEquals(PHOTO_HOST + UID + "_" + cropped.getName(), LoginConstants.getUserPhoto());
    }

    /** Both centers crop a camera photo although they were recreated while the camera was open. */
    @Test
    public void cameraPhotoCroppedAfterRecreation() throws Exception {
        logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent crop = cameraAcrossRecreation(PersonalCenterActivity.class);
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        crop = cameraAcrossRecreation(PersonalCenterActivity2.class);
        // The second center answers with the system crop action instead of uCrop.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
    }

    /** Takes a photo with the camera; the center is recreated before the camera answers. */
    private static Intent cameraAcrossRecreation(Class<? extends Activity> center) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(center).setup();
        controller.get().findViewById(R.id.iv_headPortrait).performClick();
        // The neutral button is the camera choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // Writes a photo at the output URI named by the camera intent, where the camera would put
        // it.
        writePng(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // Recreation replaces the instance, so the new one must still know where the photo was
        // written.
        Activity recreated = controller.recreate().get();
        // The data is null, so the only answer from the camera is the file at the output URI.
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        return shadowOf(recreated).getNextStartedActivityForResult().intent;
    }

    @Test
    public void logoutConfirmedGoesToLogin() {
        logIn();
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        activity.findViewById(R.id.btn_exitLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要注销吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the login flag and uid, starts LoginActivity and finishes the center.
        assertFalse(LoginConstants.isLogined());
        assertEquals("", LoginConstants.getUid());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondCenterCropsWithSystemCropAndUploads() throws Exception {
        logIn();
        PersonalCenterActivity2 activity = Robolectric.buildActivity(PersonalCenterActivity2.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = pickFromGallery(activity);
        // The second center asks with ACTION_GET_CONTENT rather than ACTION_PICK.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        writePng(picked);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The picked file URI must reach the crop intent unchanged.
        assertEquals(Uri.fromFile(picked), crop.getData());
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertHeadUploaded();
    }
}
