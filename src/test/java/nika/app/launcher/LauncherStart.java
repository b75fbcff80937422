/*
 * Each app gets a plain icon of its own colour so the saved picture tells them apart, and the
 * printed list names each view after the module field that holds it.
 */
package nika.app.launcher;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: puts a few apps on the Robolectric phone, starts main as Android's HOME intent would,
 * follows the app to the screen it shows, prints that screen's views and saves it as
 * target/launcher-start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        Phone.reset();
        Phone.install("com.example.camera", "Camera", Color.rgb(0x1e, 0x88, 0xe5));
        Phone.install("com.example.mail", "Mail", Color.rgb(0xe5, 0x39, 0x35));
        Phone.install("org.example.notes", "Notes", Color.rgb(0xfd, 0xd8, 0x35));
        Phone.install("org.example.weather", "Weather", Color.rgb(0x43, 0xa0, 0x47));
        Activity screen = Phone.startHome();
        System.out.println(Phone.describe(screen));
        // The relative path is taken from the working directory the test runs in.
        Phone.screenshot(screen, "target/launcher-start.png");
        System.out.println("screen saved as target/launcher-start.png");
    }
}
