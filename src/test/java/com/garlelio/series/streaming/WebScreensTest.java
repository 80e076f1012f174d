/*
 * Opens four web-backed activities under Robolectric and checks what each one loads and shows.
 * Every test goes through open, which starts the activity with a single string extra and idles the
 * main looper. The test then reads the WebView's loaded URL through Streams.loaded and compares it
 * with the extra. The browser test also calls the WebView's chrome and view clients by hand, as a
 * real load would, to check the progress bar and in-app navigation. It then checks how the screen
 * finishes.
 */
package com.garlelio.series.streaming;

import static com.garlelio.series.streaming.Streams.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.TutorialActivity;
import com.garlelio.series.activity.WebViewPrivayActivity;
import com.garlelio.series.activity.WebViewTest;
import com.garlelio.series.activity.YoutubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/** The in-app browser, the privacy page, the tutorial and the YouTube player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebScreensTest {
    /**
     * A movie page path under the test server's URL; the browser test loads it and then a link
     * below it.
     */
    private static final String PAGE = StandIn.SERVER.url() + "/www.themoviedb.org/movie/1001";

    /**
     * Builds the activity with the given extra and runs it through create, start and resume. It
     * then makes it visible and returns it only after the main looper has drained. The tutorial
     * test passes an empty key and a null value.
     */
    private static <T extends Activity> T open(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Without this idle, loads and callbacks posted during setup would not have run yet, so
        // the URL and text assertions would see the state before them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrowserLoadsTheLinkShowsItsProgressAndKeepsNavigationInside() {
        WebViewTest activity = open(WebViewTest.class, "link", PAGE);
        WebView web = activity.findViewById(R.id.webView);
        ProgressBar progress = activity.findViewById(R.id.progress_bar);
        assertEquals(PAGE, loaded(web));
        // Before any progress arrives, the title view holds the loading text, not the link.
        assertEquals("Loading website...", text(activity, R.id.news_topic));

        // The WebView is not driven by a real page here, so the activity's chrome client is called
        // directly; a progress of 40 must land on the bar unchanged.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        StandIn.shoot(activity, "web-browser");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Reaching 100 hides the bar with INVISIBLE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // Returning true means the activity handles the link itself: it loads it into the same
        // WebView rather than leaving the app, as the next assertion confirms.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "/cast"));
        assertEquals(PAGE + "/cast", loaded(web));
        // The toolbar's Up item finishes the browser.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePrivacyPageShowsItsLink() {
        String privacy = StandIn.SERVER.url() + "/privacy.example/policy.html";
        WebViewPrivayActivity activity = open(WebViewPrivayActivity.class, "link", privacy);
        assertEquals(privacy, loaded(activity.findViewById(R.id.webView)));
        // Unlike the browser, the privacy page shows its link as the title.
        assertEquals(privacy, text(activity, R.id.news_topic));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTutorialShowsItsPage() {
        TutorialActivity activity = open(TutorialActivity.class, "", null);
        StandIn.shoot(activity, "tutorial");
        // This only checks that the content view is on screen after setup.
        assertTrue(activity.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void theYoutubePlayerPlaysTheGivenVideo() {
        YoutubePlayer activity = open(YoutubePlayer.class, "youtubeid", "trl00001001");
        // The player's WebView has no id of its own; it is the first child of youtube_view.
        WebView web = (WebView) ((android.view.ViewGroup) activity.findViewById(R.id.youtube_view)).getChildAt(0);
        // The given video id goes into the embed URL with autoplay set to 1.
        assertEquals("https://www.youtube.com/embed/trl00001001?autoplay=1", loaded(web));
    }
}
