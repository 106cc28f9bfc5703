package host;

import backend.BackendServer;

import org.junit.After;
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

    @BeforeClass
    public static void pointAppAtBackend() {
        System.setProperty("ytlogistics.api.url", "http://127.0.0.1:" + PORT + "/");
    }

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
    public void startBackend() throws IOException {
        backend = BackendServer.start(PORT, "stubs/backend/seed.json");
        d = new AppDriver();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
