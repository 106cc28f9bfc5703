package host;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Runs the app as a user would, for the README's start command (run.sh): starts the launcher
 * activity, follows each screen the app opens with a screenshot in target/screens/, and plays an
 * optional script of user actions, one a line:
 * <pre>
 *   type ID TEXT     type text into the field with that id
 *   tap ID|TEXT      tap the view with that id, or the visible view showing that text
 *   item ID POS      tap row POS of the list with that id
 *   back             press back
 *   push TITLE       deliver a push notification; "open TITLE" opens one
 *   wait MS          let the app run MS milliseconds of device time
 *   shot             save a screenshot of the current screen
 * </pre>
 * Not part of the test run (its name doesn't match surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        d.screens = new File(System.getProperty("screens", "target/screens"));
        String script = System.getProperty("script", "");
        List<String> lines = script.isEmpty() ? Collections.<String>emptyList()
                : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        d.launch();
        d.run(3000);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+", 3);
            System.out.println("> " + line);
            switch (w[0]) {
                case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "tap": d.tap(line.substring(4).trim()); break;
                case "item": d.tapItem(w[1], Integer.parseInt(w[2])); break;
                case "back": d.back(); break;
                case "push": d.push(line.substring(5).trim(), false); break;
                case "open": d.push(line.substring(5).trim(), true); break;
                case "wait": d.run(Long.parseLong(w[1])); break;
                case "shot": d.screenshot(); break;
                default: throw new IllegalArgumentException("unknown action: " + line);
            }
        }
        d.run(1000);
        d.screenshot();
        System.out.println("screens in " + d.screens.getAbsolutePath());
    }
}
