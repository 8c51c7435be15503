package host;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.io.FilesKt;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server on a local port for the whole run, which the app
 * reads from the app.server.url property, and a wait that lets the main looper run while the
 * app's requests go out and come back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("app.server.url", server.url());
    }

    /** Storage reads as mounted, as on a phone, so the app's paths lie under the shadowed storage. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs the main looper until the condition holds, failing after a minute: the first request
     * of a run loads and instruments the network classes, which takes seconds on a slow machine.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits until the app starts the given screen, and returns the intent it started it with. */
    protected static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Puts a small file at each of these fixed phone paths (under /storage/emulated/0 of this
     * machine), runs the body, then removes them, and /storage if this made it.
     */
    protected static void withPhoneFiles(String[] paths, Runnable body) {
        boolean created = !new File("/storage").exists();
        try {
            for (String path : paths) {
                File file = new File(path);
                assertTrue("needs /storage/emulated/0 writable", file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
                FilesKt.writeBytes(file, new byte[]{1, 2, 3});
            }
            body.run();
        } finally {
            for (String path : paths) new File(path).delete();
            if (created) FilesKt.deleteRecursively(new File("/storage"));
        }
    }

    /** Lets the main looper run for a while, for things that should not happen. */
    protected static void idle(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
