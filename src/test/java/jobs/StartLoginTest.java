package jobs;

import static org.junit.Assert.assertEquals;

import host.AppTestBase;

import org.junit.Test;

public class StartLoginTest extends AppTestBase {

    @Test
    public void freshInstallGoesFromSplashToLoginThenMain() {
        d.launch();
        d.run(3000);
        assertEquals("LoginActivity", d.current().getClass().getSimpleName());
        d.type("edit_phone", "13800000001");
        d.type("edit_password", "123456");
        d.tap("btn_login");
        d.run(2000);
        assertEquals("MainActivity", d.current().getClass().getSimpleName());
    }
}
