/*
 * Drives SplashActivity against StandIn's server and checks which route it takes: the main screen,
 * an update or notice dialog, the maintenance view, or the error view with retry and contact. Each
 * test first edits the live metadata object, then opens the screen. Tests change the server's
 * shared JSON in place, so comparisons and restores use the metadata snapshot taken before each
 * test. One test also checks that an opened push notification restarts this screen with its
 * payload as extras.
 */
package com.garlelio.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garlelio.series.activity.MainActivity;
import com.garlelio.series.activity.SplashActivity;
import com.garlelio.series.utils.NotificationHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.onesignal.OSNotificationOpenResult;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start gate: each route that the metadata config can take. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The server's live data; edits here change what the next request returns.
     */
    private final JsonObject data = StandIn.SERVER.data();
    private JsonElement saved;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void keepMetadata() {
        // Deep copy, so later edits to metadata, or its replacement, leave the snapshot intact.
        saved = data.get("metadata").deepCopy();
    }

    private JsonObject metadata() {
        return data.getAsJsonObject("metadata");
    }

    private SplashActivity open(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Either outcome ends the wait: the progress bar goes away once a route is taken, or a
        // dialog appears first. After ten seconds idleUntil fails.
        StandIn.idleUntil(() -> splash.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                || ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    private String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reads the platform message view of the latest dialog, which must be an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void availableOpensTheMainScreenWithTheExtras() {
        Intent intent = new Intent(app, SplashActivity.class).putExtra("mediaType", "normal").putExtra("title", "Hello");
        SplashActivity splash = open(intent);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("normal", next.getStringExtra("mediaType"));
        assertEquals("Hello", next.getStringExtra("title"));
        // isFinishing shows the splash ended itself after starting the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forceUpdateForThisVersionShowsTheUpdateDialog() {
        // Marks the second version_check entry as forced; the test expects that entry to apply to
        // the running app.
        metadata().getAsJsonArray("version_check").get(1).getAsJsonObject().addProperty("force_update", true);
        open(new Intent(app, SplashActivity.class));
        assertEquals("Please Update the app to the latest version.", dialogMessage());
        // No activity was started, so the dialog stops the way on.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The button reads in the accent colour on the dark dialog.
        Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getColor(R.color.colorAccent), ok.getCurrentTextColor());
    }

    @Test
    public void notAvailableShowsTheNotice() {
        metadata().addProperty("available", false);
        metadata().addProperty("message", "This version is retired.");
        open(new Intent(app, SplashActivity.class));
        assertEquals("This version is retired.", dialogMessage());
    }

    @Test
    public void maintenanceShowsItsMessage() {
        metadata().addProperty("maintenance", true);
        SplashActivity splash = open(new Intent(app, SplashActivity.class));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.server_maintenance_wrapper).getVisibility());
        // Compared with the snapshot, since only the maintenance flag was changed.
        assertEquals(saved.getAsJsonObject().get("maintenance_message").getAsString(),
                ((TextView) splash.findViewById(R.id.maintenance_desc)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serverErrorShowsTheErrorViewWhoseRetryReloadsAndContactMails() {
        // A null metadata object in the response sends the screen to its error view.
        data.add("metadata", JsonNull.INSTANCE);
        SplashActivity splash = open(new Intent(app, SplashActivity.class));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.server_error_wrapper).getVisibility());

        splash.findViewById(R.id.contact_txt).performClick();
        // The contact link goes out through a chooser rather than a direct intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        // Restored from a fresh copy before retrying, so the retry gets a full config and saved
        // stays untouched.
        data.add("metadata", saved.deepCopy());
        splash.findViewById(R.id.retry_txt).performClick();
        // Retry reloads asynchronously, so the test waits for the splash to finish before reading
        // the started intent.
        StandIn.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenedPushStartsTheSplashWithItsPayload() throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.title = "New today";
        result.notification.payload.additionalData = new JSONObject().put("mediaType", "movie").put("metaData", "{\"id\":\"1001\"}");
        // The handler is called directly, as the push library would call it on a tap.
        new NotificationHandler(app).notificationOpened(result);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("New today", next.getStringExtra("title"));
        assertEquals("movie", next.getStringExtra("mediaType"));
        assertEquals("{\"id\":\"1001\"}", next.getStringExtra("metaData"));
        // No big picture: the dialog's "no picture" value, not null.
        assertEquals("", next.getStringExtra("image"));
    }
}
