/*
 * Sweeps the manifest and resources under Robolectric. Each declared activity is started with the
 * extras its callers pass. Every layout file and every generated binding class in two packages is
 * inflated, and a fixed set of raw ids is checked against their names. Binding failures are
 * collected and reported together, so one broken layout doesn't hide the others.
 */
package dou.yin.one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dou.yin.one.entity.HomeFileListBean;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The manifest's activities start and show their layouts; every layout inflates; the dou tree's raw ids resolve. */
public class ManifestAndResourcesTest extends AppTest {

    @Test
    public void everyManifestActivityStartsAndShowsItsLayout() throws Exception {
        // Mounted storage with one folder, so screens that resolve external paths on start have
        // somewhere to point.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        Context context = RuntimeEnvironment.getApplication();
        // A real 8×8 PNG in the cache folder, used by PreviewPhotoActivity's path extra and by the
        // provider lookup below.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PictureSelector's camera tile shares its capture through this provider.
        FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", photo);
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A floor rather than an exact count: a manifest that lost activities fails, while adding
        // one still passes.
        assertTrue(activities.length >= 19);
        for (ActivityInfo info : activities) {
            // Activities not named in the switch start with an intent that holds only their class.
            Intent intent = new Intent().setClassName(context, info.name);
            // The extras each screen's callers send.
            switch (info.name.substring(info.name.lastIndexOf('.') + 1)) {
                case "MoreFunctionActivity":
                    intent.putExtra("FUNCTION_TYPE", "AGREEMENT").putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_USER");
                    break;
                case "H5WebViewActivity":
                    intent.putExtra("h5_uri", server.url() + "static/chat.html");
                    break;
                case "FileManagerActivity":
                    intent.putExtra("find_type", new HomeFileListBean.ItemHomeDataList("", 0, "ALL_PICTURE", "ALL_PICTURE"));
                    break;
                case "PreviewPhotoActivity":
                    intent.putExtra("NAME_PICTURE_PATH", photo.getCanonicalPath());
                    // fall through: both carry the type
                case "PhotographActivity":
                    intent.putExtra("NAME_PICTURE_TYPE", "REPAIR_PHOTOS");
                    break;
            }
            // setup() runs create through resume and visible; an exception in any of them fails
            // the whole test with that activity's error.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                    .setup().get();
            // Lets posted work run briefly before the layout check.
            idle(50);
            // The app's own screens show their layouts; the WeChat and library callbacks only have to start.
            if (info.name.contains(".view.activity.")) {
                // A child under the content frame means the activity set a content view.
                ViewGroup content = activity.findViewById(android.R.id.content);
                assertTrue(info.name + " shows its layout", content.getChildCount() > 0);
            }
        }
    }

    @Test
    public void everyLayoutAndBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // Relative to the working directory; list() returns null when the folder is missing, which
        // then fails at the length check.
        String[] layouts = new File("src/main/res/layout").list();
        assertTrue(layouts.length >= 46);
        for (String file : layouts) {
            // For example, activity_feedback.xml becomes the resource name activity_feedback.
            String name = file.replace(".xml", "");
            // Inflated against a parent without attaching it, so layout params resolve; an unknown
            // name gives id 0, and inflating id 0 throws.
            inflater.inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()), parent, false);
        }
        List<String> failed = new ArrayList<>();
        int bindings = 0;
        for (String pkg : new String[]{"com/lanriren/xuwei/databinding", "dou/yin/one/databinding"}) {
            // Finds the compiled binding classes through the class loader's directory resource;
            // toURI and File only work while the classes sit on disk as plain files.
            URL dir = getClass().getClassLoader().getResource(pkg);
            for (String file : new File(dir.toURI()).list((d, n) -> n.endsWith("Binding.class"))) {
                Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", ""));
                // inflate() hands the layout to bind(), which checks every view id and class.
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (InvocationTargetException e) {
                    failed.add(binding.getName() + ": " + e.getCause());
                }
                bindings++;
            }
        }
        // Comparing the joined list with an empty string prints every failed binding in one
        // message.
        assertEquals("", String.join("\n", failed));
        // Exact total across both packages, so adding or removing a layout means changing this
        // number.
        assertEquals(64, bindings);
    }

    @Test
    public void rawIdsOfTheDouCodeResolveToTheirNames() {
        Map<Integer, String> pinned = Map.of(
                2131296373, "id/bottom_nav",
                2131296518, "id/fragment_container",
                2131492892, "layout/activity_feedback",
                2131492960, "layout/item_mine_head",
                2131165359, "drawable/ic_find_qq_picture",
                2131165398, "drawable/ic_video_wechat",
                2131886392, "string/text_login",
                2131886407, "string/text_selected_agreement");
        // Each pinned number must resolve to exactly that package-qualified type/entry; the number
        // itself is the failure message.
        pinned.forEach((number, name) -> assertEquals(number + "", "dou.yin.one:" + name,
                RuntimeEnvironment.getApplication().getResources().getResourceName(number)));
    }
}
