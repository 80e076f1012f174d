/*
 * Static helpers shared by the streaming tests. They seed the METADATA preference, look up stream
 * records in StandIn.SERVER data, build a throwaway caller activity and pop the next started
 * intent. They also click a view and idle the main looper, so a click's effects are visible on
 * return, and build a minimal WebResourceRequest for calling WebView clients directly.
 */
package com.garlelio.series.streaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.garlelio.series.StandIn;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** What the streaming tests share: the stored metadata, the stand-in's streams, a page's requests. */
final class Streams {
    /** The metadata as SplashActivity stores it. */
    static void storeMetadata() {
        // Stores the data's metadata object, serialised back to a JSON string, under the METADATA
        // key.
        new PreferenceStore<String>(RuntimeEnvironment.getApplication())
                .put("METADATA", new Gson().toJson(StandIn.SERVER.data().get("metadata")));
    }

    static JsonObject stream(String id) {
        // Reads the server data on every call, so polling sees updates the server records. Returns
        // null when no entry has the id.
        for (JsonElement s : StandIn.SERVER.data().getAsJsonArray("streams")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        return null;
    }

    /** The screen a launch starts from. */
    static Activity caller() {
        // A plain Activity that has been set up gives launch and start helpers a Context that can
        // call startActivity.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent next() {
        // Removes and returns the oldest intent recorded as started, or null when none is left;
        // tests rely on null to show that nothing started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request the page makes, as WebView hands it to its client. */
    static WebResourceRequest request(String url) {
        // Only getUrl carries data. Every request reads as a plain GET for a subresource with no
        // headers, gesture or redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    static String loaded(WebView webView) {
        // The last URL handed to loadUrl, as the Robolectric shadow records it.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private Streams() {
    }
}
