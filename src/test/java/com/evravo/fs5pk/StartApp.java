/*
 * Builds MainActivity under Robolectric with native graphics, advances the main looper's clock so
 * the posted frame ticks run, then draws the window's decor view into a bitmap and saves it as a
 * PNG.
 */
package com.evravo.fs5pk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, as a player launches it, and writes the screen to
 * target/screen.png. No test: run it with mvn -q test -Dtest=StartApp (-Dapp.seconds=N sets the
 * seconds of app time to run, -Dapp.lang=zh shows the Chinese table).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if ("zh".equals(System.getProperty("app.lang"))) {
            // Adding the zh qualifier before the activity is built makes its locale Chinese, so
            // Main.locale is empty and the Chinese atlas loads.
            org.robolectric.RuntimeEnvironment.setQualifiers("+zh");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        // Idling for N seconds runs every tick posted in that span, about 30 a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("app.seconds", 3)));
        // The decor view holds the whole window, so the marquee and the banner are captured along
        // with the stage.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The screen is in " + out.getAbsolutePath());
    }
}
