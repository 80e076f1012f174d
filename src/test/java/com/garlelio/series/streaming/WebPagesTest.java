/*
 * Covers EmbedUrlWebView and VideoSpiderWebView. Each test launches the screen through its static
 * launch() from a caller activity and builds it from the captured intent. It then takes the
 * WebViewClient, WebChromeClient and JavaScript bridge from the shadow WebView and calls them in
 * the order a page would. Results are read from the last loaded URL, from intents popped with
 * next(), and from the stream records on StandIn.SERVER that the spider page updates.
 */
package com.garlelio.series.streaming;

import static com.garlelio.series.streaming.Streams.loaded;
import static com.garlelio.series.streaming.Streams.next;
import static com.garlelio.series.streaming.Streams.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.EmbedUrlWebView;
import com.garlelio.series.activity.ExoplayerActivity;
import com.garlelio.series.activity.VideoSpiderWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The embed page and the spider page. Robolectric's WebView renders nothing and runs no script, so
 * the tests hand the pages' requests, progress and JavaScript bridge calls to the screens' own
 * clients, as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {
    /**
     * The streaming path segment from the metadata, on which the spider page's requests and loaded
     * URLs are built.
     */
    private static final String STREAMING = StandIn.SERVER.data().getAsJsonObject("metadata").get("streaming_link").getAsString();

    @Before
    public void metadata() {
        Streams.storeMetadata();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, next()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static EmbedUrlWebView embed(String link) {
        // Episode and season are both "1", so the player intent below carries episodeNo "1".
        EmbedUrlWebView.launch(Streams.caller(), link, "tt0200201", "Lighthouse Keepers S1 E 1",
                "series", "1", "1");
        return open(EmbedUrlWebView.class);
    }

    @Test
    public void theEmbedPageHandsTheFirstVideoItLoadsToThePlayer() {
        EmbedUrlWebView activity = embed("https://mixdrop.co/e/md2001a");
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://mixdrop.co/e/md2001a", loaded(web));
        // The page shows this toast as soon as it opens.
        assertEquals("Ads on this page are provided by the service provider.", ShadowToast.getTextOfLatestToast());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Only the hosts the metadata names may take the page elsewhere.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://popup.example/win")));
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://ads.example/next")));

        // A script request is not a video, so nothing is started.
        client.shouldInterceptRequest(web, request("https://mixdrop.co/player.js"));
        assertNull(next());
        // The first request for a video file starts ExoplayerActivity with the URL, type "mp4",
        // title, imdbId and episodeNo, and finishes the page.
        client.shouldInterceptRequest(web, request("https://s1.mixdrop.net/dl/md2001a.mp4?mime=true"));
        Intent player = next();
        assertEquals(ExoplayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://s1.mixdrop.net/dl/md2001a.mp4?mime=true", player.getStringExtra("url"));
        assertEquals("mp4", player.getStringExtra("streamingType"));
        assertEquals("Lighthouse Keepers S1 E 1", player.getStringExtra("title"));
        assertEquals("tt0200201", player.getStringExtra("imdbId"));
        assertEquals("1", player.getStringExtra("episodeNo"));
        assertTrue(activity.isFinishing());
        // Once a video has been handed on, later video requests start nothing.
        client.shouldInterceptRequest(web, request("https://abcvideo.cc/hls/a1/master.m3u8"));
        assertNull(next());

        EmbedUrlWebView hls = embed("https://abcvideo.cc/embed-a1.html");
        WebView hlsWeb = hls.findViewById(R.id.webView);
        shadowOf(hlsWeb).getWebViewClient().shouldInterceptRequest(hlsWeb, request("https://abcvideo.cc/hls/a1/master.m3u8"));
        // A request for an .m3u8 playlist is handed on with type "hls".
        assertEquals("hls", next().getStringExtra("streamingType"));
    }

    @Test
    public void theSpiderPageGathersTheHostsLinksAndPostsThemToTheStreamingServer() throws Exception {
        String link = "https://videospider.in/getvideo?key=k&video_id=tt0100105";
        VideoSpiderWebView.launch(Streams.caller(), link, "movie", "The Last Orchard", "2017-09-29",
                "tt0100105", "1005", "Drama", "/p.jpg", null, null, "doodwatch dd1005x");
        VideoSpiderWebView activity = open(VideoSpiderWebView.class);
        WebView web = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertEquals(link, loaded(web));

        String page = "https://videospider.in/" + STREAMING;
        client.shouldInterceptRequest(web, request(page + "/video?v=1005"));
        // These two requests give the screen the id 1005 and the token TOK1, which the loadsource
        // URL below reuses.
        client.shouldInterceptRequest(web, request(page + "/loadsource?v=1005&token=TOK1"));
        // The page script lists its servers through the HtmlViewer bridge: "server id name" each.
        Object bridge = shadowOf(web).getJavascriptInterface("HtmlViewer");
        Method showHtml = bridge.getClass().getMethod("showHTML", String.class);
        // setAccessible lets reflection call the method even when the bridge class is not public
        // to this package.
        showHtml.setAccessible(true);
        // Two server triples: the next load uses the second server's name and id with the token,
        // not the "current" one.
        showHtml.invoke(bridge, "current 0 Current mixdrop 11 Mixdrop ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STREAMING + "/loadsource.php?server=mixdrop&id=11&token=TOK1", loaded(web));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar_server_ll).getVisibility());

        // An embed request made while that server loads is recorded as a gathered name/id pair.
        client.shouldInterceptRequest(web, request("https://mixdrop.co/e/mx1005"));
        chrome.onProgressChanged(web, 100);
        assertEquals("Please wait. Preparing Server 1", ((TextView) activity.findViewById(R.id.preparing_server_txt)).getText().toString());
        // Once the page starts again and reaches 100 with no servers left, the screen returns to
        // the video page and posts its links.
        client.onPageStarted(web, loaded(web), null);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.shoot(activity, "video-spider");
        chrome.onProgressChanged(web, 100);
        assertEquals(page + "/video?v=1005", loaded(web));
        StandIn.idleUntil(() -> !Streams.stream("m1005").get("url").isJsonNull());
        // Each gathered pair is followed by the local links, and every pair ends with a space,
        // which gives the trailing space.
        assertEquals("mixdrop mx1005 doodwatch dd1005x ", Streams.stream("m1005").get("url").getAsString());
    }

    @Test
    public void inLandscapeTheToolbarHidesAndClosingPostsTheLinksGatheredSoFar() {
        VideoSpiderWebView.launch(Streams.caller(), "https://videospider.in/getvideo?key=k&video_id=2002&tmdb=1&tv=1&s=1&e=1",
                "series", "Harbor Lights", "2016-01-01", "tt0200202", "2002", "Drama", "/p.jpg", "1", "1", null);
        VideoSpiderWebView activity = open(VideoSpiderWebView.class);
        WebView web = activity.findViewById(R.id.webView);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Called directly with an orientation-only change; landscape hides the toolbar.
        activity.onConfigurationChanged(landscape);
        assertEquals(View.GONE, activity.findViewById(R.id.webview_toolbar).getVisibility());

        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://streamtape.com/e/st2002z"));
        // Closing from home posts only the link gathered so far. With localUrls null, no extra
        // pair is appended.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        StandIn.idleUntil(() -> !Streams.stream("s2002x1x1").get("url").isJsonNull());
        assertEquals("streamtape st2002z ", Streams.stream("s2002x1x1").get("url").getAsString());
    }
}
