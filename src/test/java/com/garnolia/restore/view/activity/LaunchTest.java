/*
 * Runs the app's start-up the way a launcher tap would under Robolectric. launch resolves the
 * launcher activity from the manifest, find looks for a shown TextView with an exact text, and
 * nextMain builds the MainActivity that another activity started. The first test follows a first
 * launch through the consent dialog into Main and the visitor sign-in, then launches again to
 * check that the dialog is skipped and that Main starts after a delay. The other tests cover
 * Main's tabs across recreation, the exit dialog on back, and the two activation events that
 * follow consent.
 */
package com.garnolia.restore.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.fast.mvvm.utils.MMKVUtils;
import com.garnolia.restore.common.GlobalCache;
import com.garnolia.restore.view.fragment.HomeFragment;
import com.garnolia.restore.view.fragment.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import dou.yin.one.R;
import dou.yin.one.entity.UserInfoBean;
import host.AppTest;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: launcher, consent, Main with its tabs and the visitor account. */
public class LaunchTest extends AppTest {
    /**
     * GlobalCache is a Kotlin object, and Java reaches its single instance through INSTANCE.
     */
    private static final GlobalCache cache = GlobalCache.INSTANCE;

    /** Starts the activity the manifest names for the launcher intent. */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's activities. get(0) takes the first match and
        // throws if there is none.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String name = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        intent.setClassName(context, name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** The shown text view with this text, dialogs included. */
    private static View find(View view, String text) {
        // The search is depth-first and returns the first match in pre-order, or null when no
        // shown TextView has exactly this text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static MainActivity nextMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // get() throws NoSuchElementException when no fragment of that type is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void firstLaunchAsksConsentThenMainLogsInVisitorAndLaterLaunchGoesOn() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        View decor = splash.getWindow().getDecorView();
        waitFor("consent dialog", () -> find(decor, "同意并继续") != null);
        // The app config is already cached by the time the dialog shows. The VIP switches may
        // arrive later, so the test waits for them.
        assertNotNull(cache.getAppConfigInfo());
        waitFor("VIP switch cached", () -> cache.getVipSwitchConfig() != null);

        // The two titles in the text open the user agreement and the privacy policy.
        TextView terms = decor.findViewById(R.id.tv_service_description);
        Spanned text = (Spanned) terms.getText();
        Map<Integer, String> links = new TreeMap<>();
        // Each span is clicked in turn and its intent read at once. Keying on span start lets the
        // TreeMap list the links in text order.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(terms);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(MoreFunctionActivity.class.getName(), page.getComponent().getClassName());
            links.put(text.getSpanStart(span), text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))
                    + "=" + page.getStringExtra("FUNCTION_TYPE") + "/" + page.getStringExtra("AGREEMENT_TYPE"));
        }
        assertEquals("[《用户协议》=AGREEMENT/AGREEMENT_TYPE_USER, 《隐私政策》=AGREEMENT/AGREEMENT_TYPE_PRIVACY]", links.values().toString());

        // With the box unticked, the click only shows the tick tip: the dialog stays and nothing
        // is started.
        find(decor, "同意并继续").performClick();
        waitFor("tick tip", () -> find(decor, splash.getString(R.string.text_selected_agreement)) != null);
        assertNotNull("dialog kept", find(decor, "同意并继续"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CheckBox) decor.findViewById(R.id.checkbox)).setChecked(true);
        find(decor, "同意并继续").performClick();
        assertTrue(cache.isFirstEnterApp());
        assertTrue(splash.isFinishing());
        MainActivity main = nextMain(splash);

        assertTrue(fragment(main, HomeFragment.class).isVisible());
        waitFor("visitor user cached", () -> cache.getUserInfo() != null);
        UserInfoBean user = cache.getUserInfo();
        // The server-side user must be a visitor whose uuid is the device's unique id, and the
        // stored token must be the server's token for that user.
        StubServer.User onServer = server.users().stream().filter(u -> u.id == user.getInfo().getId()).findFirst().get();
        assertTrue(onServer.visitor && onServer.uuid.equals(DeviceUtils.getUniqueDeviceId()));
        assertEquals(onServer.token, MMKVUtils.INSTANCE.decodeString("token"));

        // The idle is measured from before the launch, so the launch's own time counts: if launch
        // takes 30 ms, idleFor waits 920 ms. No activity is started by 950 ms and Main is started
        // by 1050 ms.
        long start = SystemClock.uptimeMillis();
        Activity again = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 950 - SystemClock.uptimeMillis()));
        assertNull("no consent dialog", find(again.getWindow().getDecorView(), "同意并继续"));
        // peek leaves the intent queued, so nextMain can still read it.
        assertNull(shadowOf(again).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        nextMain(again);
    }

    @Test
    public void tabsSwitchMineGoesBackHomeAndBackAsksToConfirm() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().<BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(R.id.myFragment);
        idle(100);
        // Made again from its saved state, as on a rotation: one of each tab, and Mine still shown.
        MainActivity main = controller.recreate().get();
        idle(100);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(HomeFragment.class::isInstance).count());
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(MineFragment.class::isInstance).count());
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        Fragment home = fragment(main, HomeFragment.class), mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible() && !home.isVisible());

        // Mine's empty list offers "去看看", which posts SPECIFY_POSITION for Main to show Home.
        waitFor("Mine's empty view", () -> find(mine.requireView(), "去看看") != null);
        find(mine.requireView(), "去看看").performClick();
        idle(100);
        assertEquals(R.id.homeFragment, nav.getSelectedItemId());
        assertTrue(home.isVisible() && !mine.isVisible());

        // Back only shows the exit dialog; the activity finishes once the confirm button is
        // clicked.
        main.onBackPressed();
        View decor = main.getWindow().getDecorView();
        waitFor("exit dialog", () -> find(decor, "确认退出") != null);
        assertTrue(!main.isFinishing());
        find(decor, "确定").performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentReportsTheActivationOfTheManifestsChannel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The channel name is written into the package's mutable metadata before launch, so the
        // splash screen starts with it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", "douyin");
        // Uploads are counted first, so only the events from this launch are checked.
        int before = server.uploads().size();
        Activity splash = launch();
        View decor = splash.getWindow().getDecorView();
        waitFor("consent dialog", () -> find(decor, "同意并继续") != null);
        ((CheckBox) decor.findViewById(R.id.checkbox)).setChecked(true);
        find(decor, "同意并继续").performClick();
        waitFor("two activation events", () -> server.uploads().size() >= before + 2);
        String sent = server.uploads().subList(before, before + 2).toString();
        // Counts occurrences by splitting: a text with the path twice splits into 3 pieces, giving
        // 2. The list's closing bracket keeps the path from ending the string, where split would
        // drop a trailing empty piece.
        assertEquals(2, sent.split("/api/juliang/eventUp").length - 1);
        assertTrue(sent, sent.contains("\"event\":\"active\"") && sent.contains("\"event\":\"active_register\""));
    }
}
