/*
 * Runs PreviewPhotoActivity's processing types against the test server. Repair, colouring and ID
 * photo each show a result and then download one file into DCIM/Camera, while file scanning writes
 * a PDF into the documents folder. VIP tests sign in through MainActivity's device-id login, pay
 * an order created by UserInfoViewModel, and sign in again. A download is detected by counting
 * files with a suffix before and after, and the newest by modification time is taken as the
 * result. The other activity tests also use find and picture.
 */
package dou.yin.one.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garnolia.restore.entity.H5Pay;
import com.garnolia.restore.view.activity.MainActivity;
import com.garnolia.restore.view.activity.VipCenterActivity;
import com.garnolia.restore.viewmodel.UserInfoViewModel;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import dou.yin.one.common.GlobalCache;
import dou.yin.one.databinding.ActivityPicturePreviewBinding;
import host.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewPhotoActivityTest extends AppTest {

    /** Storage as on a phone; unmounted, the app's camera and documents folders would be the root folder. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Signs in as the program does on a start with no cached user: MainActivity's device-id login. */
    private static int signIn() {
        // setup() starts the login, and the activity isn't kept; the cached user is the only
        // result used.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("sign-in", () -> GlobalCache.INSTANCE.getUserInfo() != null);
        // The server-side id, which lets callers pick this user's pay orders out of all the
        // server's orders.
        return GlobalCache.INSTANCE.getUserInfo().getInfo().getId();
    }

    /** A VIP user: the app's view model creates a pay order, the test marks it paid, and the app signs in again. */
    private static void signInAsVip() throws Exception {
        int userId = signIn();
        // Counts this user's orders before the request, so the wait below ends only on a new one.
        long orders = server.payOrders().stream().filter(o -> o.userId == userId).count();
        // The order is created through the app's own view model rather than straight on the
        // server.
        new UserInfoViewModel().getWechatH5PayInfo(new H5Pay(1, -1, null));
        waitFor("pay order", () -> server.payOrders().stream().filter(o -> o.userId == userId).count() > orders);
        // reduce((a, b) -> b) keeps the last of this user's orders, the one just created.
        server.markPaid(server.payOrders().stream().filter(o -> o.userId == userId).reduce((a, b) -> b).get().id);
        // Clears the user in the other GlobalCache class; signIn then waits on this file's
        // GlobalCache and must return the same id, now VIP.
        com.garnolia.restore.common.GlobalCache.INSTANCE.clearAllUserInfo();
        assertEquals(userId, signIn());
        assertTrue(GlobalCache.INSTANCE.getUserInfo().getInfo().isVip());
    }

    /** A picture this run makes, as PhotographActivity hands on after compressing. */
    static File picture() throws Exception {
        // A 120×80 image in one colour; the PDF test reads these dimensions back from the embedded
        // image.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        // nanoTime in the name keeps each call's file separate within the run.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static PreviewPhotoActivity preview(String type, File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPhotoActivity.class)
                .putExtra("NAME_PICTURE_PATH", picture.getPath()).putExtra("NAME_PICTURE_TYPE", type);
        return Robolectric.buildActivity(PreviewPhotoActivity.class, intent).setup().get();
    }

    /** The view under root whose text contains text, or null. */
    static TextView find(View view, String text) {
        // Depth-first, each parent before its children; the first substring match wins, and any
        // TextView subclass such as a Button counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        // The instanceof test in the loop condition also stops at leaves, so plain views have no
        // children to scan.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static File[] files(String dir, String suffix) {
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(suffix));
        // listFiles gives null for a missing folder; the empty array lets a count start at 0
        // before the camera folder exists.
        return files == null ? new File[0] : files;
    }

    private static String camera() {
        return PathUtils.getExternalDcimPath() + "/Camera";
    }

    /** Taps the button, waits for the result, taps again and waits for the download; returns the file. */
    private static File processAndDownload(ActivityPicturePreviewBinding b, String suffix) {
        // Count before the first tap; the download wait ends when exactly one more file with the
        // suffix appears.
        int before = files(camera(), suffix).length;
        b.btScan.performClick();
        // The result is taken as shown once the button carries the download label and photoView
        // has a drawable.
        waitFor("result", () -> b.btScan.getText().toString().equals("下载") && b.photoView.getDrawable() != null);
        assertTrue(b.photoView.isShown());
        assertFalse(b.currentPhotoView.isShown());
        b.btScan.performClick();
        waitFor("download", () -> files(camera(), suffix).length == before + 1);
        // The newest file with the suffix by lastModified is taken as this download.
        return Arrays.stream(files(camera(), suffix)).max(Comparator.comparing(File::lastModified)).get();
    }

    @Test
    public void repairCreatesOrderShowsResultAndDownloadsOnce() throws Exception {
        signInAsVip();
        File picture = picture();
        PreviewPhotoActivity activity = preview("REPAIR_PHOTOS", picture);
        ActivityPicturePreviewBinding b = activity.mBinding;
        assertEquals("确定修复", b.btScan.getText().toString());
        assertNotNull("input shown", b.currentPhotoView.getDrawable());
        assertTrue(b.currentPhotoView.isShown());

        File result = processAndDownload(b, "-repair.jpg");
        // The downloaded bytes must equal the input picture's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(result.toPath()));

        int count = files(camera(), "-repair.jpg").length;
        // A further tap on the same result must not write a second file: the count stays and a
        // message shows instead.
        b.btScan.performClick();
        waitFor("refused", () -> find(activity.getWindow().getDecorView(), "文件已存在无需重复下载") != null);
        assertEquals(count, files(camera(), "-repair.jpg").length);
    }

    @Test
    public void colouringAndIdPhotoReachTheirEndpoints() throws Exception {
        signInAsVip();
        ActivityPicturePreviewBinding colour = preview("PHOTO_COLORING", picture()).mBinding;
        processAndDownload(colour, "-colour.jpg");

        ActivityPicturePreviewBinding id = preview("CERTIFICATE_PHOTO", picture()).mBinding;
        Bitmap idPhoto = BitmapFactory.decodeStream(new FileInputStream(processAndDownload(id, "-idphoto.jpg")));
        // The ID-photo result must measure 260×378 pixels, although the input is 120×80.
        assertEquals(260, idPhoto.getWidth());
        assertEquals(378, idPhoto.getHeight());
    }

    @Test
    public void fileScanningWritesOnePagePdfHoldingThePicture() throws Exception {
        signInAsVip();
        PreviewPhotoActivity activity = preview("FILE_SCANNING", picture());
        String docs = PathUtils.getExternalDocumentsPath();
        // The activity reports the canonical documents path; find matches by substring, so the
        // message may go on after it.
        String told = "文件路径:\n" + new File(docs).getCanonicalPath();
        int before = files(docs, ".pdf").length;
        activity.mBinding.btScan.performClick();
        // The path message is the signal that the PDF is done, so the files are counted only after
        // it shows.
        waitFor("path told", () -> find(activity.getWindow().getDecorView(), told) != null);
        File[] pdfs = files(docs, ".pdf");
        assertEquals(before + 1, pdfs.length);

        PdfReader reader = new PdfReader(Arrays.stream(pdfs).max(Comparator.comparing(File::lastModified)).get().getPath());
        assertEquals(1, reader.getNumberOfPages());
        // Takes the first XObject on page 1 and resolves it in case it is an indirect reference;
        // it must be an image.
        PdfDictionary xObjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        PdfDictionary image = (PdfDictionary) PdfReader.getPdfObject(xObjects.get(xObjects.getKeys().iterator().next()));
        assertEquals(PdfName.IMAGE, image.getAsName(PdfName.SUBTYPE));
        // The embedded image keeps the picture's 120×80 pixel size.
        assertEquals(120, image.getAsNumber(PdfName.WIDTH).intValue());
        assertEquals(80, image.getAsNumber(PdfName.HEIGHT).intValue());
    }

    @Test
    public void nonVipUserIsSentToVipCentre() throws Exception {
        // A phone of its own: UtilCode keeps the device id of an earlier test, whose user may be VIP.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "photo" + System.nanoTime());
        // UtilCode keeps the device id both in its Utils preferences and in DeviceUtils' static
        // udid field; clearing both gives this sign-in a new id.
        SPUtils.getInstance("Utils").clear();
        Field udid = DeviceUtils.class.getDeclaredField("udid");
        udid.setAccessible(true);
        udid.set(null, null);
        signIn();
        assertFalse(GlobalCache.INSTANCE.getUserInfo().getInfo().isVip());
        PreviewPhotoActivity activity = preview("REPAIR_PHOTOS", picture());
        activity.mBinding.btScan.performClick();
        waitFor("VIP centre", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(VipCenterActivity.class.getName());
        });
        idle(500);
        // The button keeps its first label after the redirect, so no processing began for the
        // non-VIP user.
        assertEquals("确定修复", activity.mBinding.btScan.getText().toString());
    }
}
