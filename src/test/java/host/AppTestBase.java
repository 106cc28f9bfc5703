package host;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/**
 * Base of the app's tests: a fresh backend stand-in on this machine for each test, which the app
 * reaches through its base URL setting, a driver that runs the app as device and user, and the
 * steps and readings that the tests share.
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

    protected static final String SEED = "stubs/backend/seed.json";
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

    /** The backend goes away (the app's calls fail); backendUp brings it back with the given data. */
    protected void backendDown() {
        backend.stop();
    }

    protected void backendUp(String dataFile) throws IOException {
        backend = BackendServer.start(PORT, dataFile);
    }

    /** Restarts the backend with the seed data as edit changes it. */
    protected void reseed(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File f = File.createTempFile("seed", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        backendDown();
        backendUp(f.getPath());
    }

    /** On the login screen, the user types phone and password and taps log in. */
    protected void login(String phone, String password) {
        d.type("edit_phone", phone);
        d.type("edit_password", password);
        d.tap("btn_login");
        d.run(2000);
    }

    /** Starts the app and logs in; the main screen shows. */
    protected void startLoggedIn(String phone, String password) {
        d.launch();
        d.run(3000);
        login(phone, password);
        assertEquals("MainActivity", screen());
    }

    protected String screen() {
        return d.current() == null ? null : d.current().getClass().getSimpleName();
    }

    protected String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
