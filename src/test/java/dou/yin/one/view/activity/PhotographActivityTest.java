/*
 * Exercises PhotographActivity opened for PHOTO_COLORING with no all-files access, so each start
 * first waits for the file-permission dialog. One test walks the dialog's apply and cancel buttons
 * and the take-picture and back buttons. The other reaches into CameraView by reflection to fire
 * its first listener with a built PictureResult. It checks that the picture reaches
 * PreviewPhotoActivity only once the camera folder exists, and that it arrives with its type and
 * bytes.
 */
package dou.yin.one.view.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import host.AppTest;

import static dou.yin.one.view.activity.PreviewPhotoActivityTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotographActivityTest extends AppTest {

    /**
     * Each call builds a fresh activity; the first test calls it twice to reach both dialog
     * buttons.
     */
    private static PhotographActivity start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        Context app = RuntimeEnvironment.getApplication();
        // No all-files access yet, as on a fresh install.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Intent intent = new Intent(app, PhotographActivity.class).putExtra("NAME_PICTURE_TYPE", "PHOTO_COLORING");
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
        // Returns only once the dialog is showing, so callers can press its buttons straight away.
        waitFor("permission dialog", () -> find(activity.getWindow().getDecorView(), "文件管理权限") != null);
        return activity;
    }

    @Test
    public void buttonsAndAllFilesPermissionDialog() {
        PhotographActivity activity = start();
        View decor = activity.getWindow().getDecorView();
        // The apply button opens the all-files settings page for this app alone, through a
        // package: URI.
        find(decor, "申请权限").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:dou.yin.one", settings.getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        // Once the picker's guard time has passed, this tap starts PictureSelector's activity.
        activity.mBinding.ivTakePicture.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());

        // A second activity so that cancel is tried from a freshly shown dialog; cancelling
        // finishes the screen.
        PhotographActivity refused = start();
        find(refused.getWindow().getDecorView(), "取消").performClick();
        assertTrue(refused.isFinishing());
    }

    /** CameraView takes no pictures here: the test hands its listener a picture as the camera would. */
    @Test
    @SuppressWarnings("unchecked")
    public void takenPictureGoesToPreviewWithItsType() throws Exception {
        PhotographActivity activity = start();
        // The listener list and PictureResult's nested Stub are not public, so the field and both
        // constructors are opened; PictureResult's constructor takes a Stub.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        Constructor<?> stub = Class.forName(PictureResult.class.getName() + "$Stub").getDeclaredConstructor();
        Constructor<PictureResult> result = PictureResult.class.getDeclaredConstructor(stub.getDeclaringClass());
        listeners.setAccessible(true);
        stub.setAccessible(true);
        result.setAccessible(true);
        // Index 0 is the listener the activity registered on its CameraView.
        CameraListener listener = ((List<CameraListener>) listeners.get(activity.mBinding.cameraView)).get(0);
        Object data = stub.newInstance();
        byte[] jpeg = Files.readAllBytes(PreviewPhotoActivityTest.picture().toPath());
        // The stub carries the JPEG bytes in its public data field.
        data.getClass().getField("data").set(data, jpeg);
        PictureResult picture = result.newInstance(data);

        // No camera folder: the picture can't be saved, and nothing is handed on.
        File cameraDir = new File(PathUtils.getExternalDcimPath(), "Camera");
        assertFalse(cameraDir.exists());
        // Clears the starts left from setup, so the null check below reflects only this picture.
        shadowOf(activity).clearNextStartedActivities();
        listener.onPictureTaken(picture);
        // Gives any save work time to finish before asserting that nothing started.
        idle(500);
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(cameraDir.mkdirs());
        listener.onPictureTaken(picture);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda pass the intent it found to the assertions.
        waitFor("preview", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PreviewPhotoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("PHOTO_COLORING", next[0].getStringExtra("NAME_PICTURE_TYPE"));
        // The file named in the extra must hold the captured bytes unchanged.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(next[0].getStringExtra("NAME_PICTURE_PATH")).toPath()));
    }
}
