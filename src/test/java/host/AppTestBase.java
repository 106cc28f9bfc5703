package host;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Base of the app's tests: a fresh backend stand-in on this machine for each test, which the app
 * reaches through its base URL setting, and a driver that runs the app as device and user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    static final int PORT = freePort();

    /**
     * Robolectric creates the app (App.onCreate loads the static data) before @Before, so each
     * test's fresh backend is started ahead: the first in @BeforeClass, the next one in @After.
     */
    static BackendServer next;

    @BeforeClass
    public static void pointAppAtBackend() throws IOException {
        System.setProperty("ytlogistics.api.url", "http://127.0.0.1:" + PORT + "/");
        next = BackendServer.start(PORT, SEED);
    }

    @AfterClass
    public static void stopNextBackend() {
        next.stop();
    }

    static final String SEED = "stubs/backend/seed.json";
    protected BackendServer backend;
    protected AppDriver d;

    static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startBackend() {
        backend = next;
        d = new AppDriver();
    }

    @After
    public void stopBackend() throws IOException {
        backend.stop();
        next = BackendServer.start(PORT, SEED);
    }
}
