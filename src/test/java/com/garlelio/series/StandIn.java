/*
 * Keeps one server per sandbox in static fields that are set up once. Gives tests three helpers:
 * reset restores the server's shared mutable data, idleUntil pumps the main looper until a
 * condition holds, and shoot saves a screenshot.
 */
package com.garlelio.series;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The stand-in server for tests: started once per Robolectric sandbox, with the app's remote hosts
 * pointed at it (again for each test by TestAppController: each sandbox has its own server, the
 * system property is the JVM's). Retrofit then answers on the main looper, as it does on a device.
 */
public final class StandIn {
    public static final StandInServer SERVER;
    /** The data as the server loaded it, for reset(). */
    private static final JsonObject LOADED;

    static {
        // Set before anything else in this class, so it is in place before any Retrofit use in the
        // sandbox.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Port 0 lets the system pick a free port; url() then carries it.
            SERVER = StandInServer.start(0);
        } catch (IOException e) {
            // Static initializers cannot throw checked exceptions.
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("series.server", SERVER.url());
        LOADED = SERVER.data().deepCopy();
    }

    /** Gives the server its data as loaded, so no test sees what an earlier one changed. */
    public static void reset() {
        for (Map.Entry<String, JsonElement> entry : LOADED.entrySet()) {
            // Each key gets a fresh copy, so LOADED never shares objects with the live data; keys
            // that a test added and LOADED lacks are left in place.
            SERVER.data().add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The condition is checked before each idle, so a condition that is already true
            // returns without running the looper. The short sleep gives network threads time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Draws the activity's window, and a dialog showing over it, into target/screens/NAME.png.
     * Needs native graphics (@GraphicsMode(NATIVE)).
     */
    public static void shoot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View view = dialog.getWindow().getDecorView();
            // Centres the dialog: for a 720 by 1280 window and a 600 by 400 dialog, the canvas
            // moves by 60 and 440.
            canvas.translate((decor.getWidth() - view.getWidth()) / 2f, (decor.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private StandIn() {
    }
}
