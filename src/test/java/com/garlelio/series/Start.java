/*
 * Follows up to five screens. Each started intent's explicit component becomes an activity class,
 * which is built and shown; the next started intent found while pumping the looper becomes the
 * next screen.
 */
package com.garlelio.series;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher (README: the start command), not a test: starts the stand-in server, opens the
 * manifest's launcher activity in the real Application (as TestAppController, with its
 * providers), runs the main looper until the next screen starts, and writes a screenshot of each
 * screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("stand-in server: " + StandIn.SERVER.url());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after five screens or once no next screen is known; a null launch intent skips the
        // loop.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            Intent next = null;
            // Polls for up to five seconds; getNextStartedActivity removes the intent it returns,
            // so each one is seen once.
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                Thread.sleep(20);
            }
            // Files are named screen-ClassName, numbered by screen, so they sort in the order
            // shown.
            StandIn.shoot(activity, screen + "-" + type.getSimpleName());
            // An intent without a component, such as a chooser, ends the walk.
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }
}
