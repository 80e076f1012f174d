/*
 * Prepares the test environment inside onCreate, then hands over to the app's own start-up. It
 * sets the server property, resets the server data, re-enables debouncing and creates the
 * manifest's providers, in that order. Only then does it call super.onCreate, so the app starts
 * with all of these in place.
 */
package com.garlelio.series.utils;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.garlelio.series.StandIn;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application under Robolectric, which takes a class named Test + the manifest's
 * application class in its package for every test. On a device the manifest's content providers
 * (Picasso's, which hands Picasso its context) are created before Application.onCreate;
 * Robolectric creates none, so this does it first. It also points the app at the stand-in server
 * of this test's sandbox: a test in another sandbox (other graphics mode) started its own server
 * and pointed the JVM-wide system property at that one; and it gives that server its data as
 * loaded, so no test sees what an earlier one changed. And it turns ButterKnife's click
 * debouncing back on: a click disables it until the main looper runs, and Robolectric drops the
 * queued re-enable when a test ends, which would swallow the next test's first click.
 */
public class TestAppController extends AppController {
    @Override
    public void onCreate() {
        // Set before super.onCreate, so app code reading series.server during start-up gets this
        // sandbox's URL.
        System.setProperty("series.server", StandIn.SERVER.url());
        StandIn.reset();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so no instance is passed.
            enabled.setBoolean(null, true);
            // Each provider is built by its no-argument constructor and attached to this
            // Application; attachInfo also runs the provider's onCreate.
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A reflective or lookup failure stops start-up, so the test fails at setup instead of
            // running without providers.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
