/*
 * Tests StreamingListActivity, opened through its static start() the way the detail screens open
 * it. METADATA is stored before every test, and each screen is built from the intent that start()
 * fired. Rows of the sources RecyclerView are read by their media_type_txt label. Clicks on rows
 * and toolbar icons are then checked through the activity they start, popped with next(), or
 * through the stream records that StandIn.SERVER keeps.
 */
package com.garlelio.series.streaming;

import static com.garlelio.series.streaming.Streams.click;
import static com.garlelio.series.streaming.Streams.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.EmbedUrlWebView;
import com.garlelio.series.activity.StreamingListActivity;
import com.garlelio.series.activity.VideoSpiderWebView;
import com.garlelio.series.ads.AppLovinInterstitialAds;
import com.garlelio.series.ads.FacebookInterstitialAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The sources list of a title, as the detail screens start it with the streaming server's answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StreamingListActivityTest {
    private static final String SERVER = StandIn.SERVER.url();

    @Before
    public void metadata() {
        // Runs before every test, so METADATA is in preferences before any list screen is opened.
        Streams.storeMetadata();
    }

    /** Starts the list through its own start(), as MovieDetailActivity and SeasonFragment do. */
    private StreamingListActivity open(String link, String id, String tmdbId, String imdbId, String title, String type,
                                       String season, String episode, boolean local, boolean oldServer) {
        // Streams.caller() supplies a live Activity to start from, and next() on the following
        // line takes back the intent it fires.
        StreamingListActivity.start(Streams.caller(), link, id, tmdbId, imdbId, title, type, season,
                episode, local, oldServer, "Drama", "/p.jpg", "2019-03-14");
        StreamingListActivity activity = Robolectric.buildActivity(StreamingListActivity.class, next()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private StreamingListActivity movie1001() {
        // A local movie on the new server: local is true and oldServer is false.
        return open("mixdrop md1001x streamtape st1001x", "m1001", "1001", "tt0100101", "The Glass Harbor", "movie",
                null, null, true, false);
    }

    private static String row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows on the 640dp-high screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.media_type_txt)).getText().toString();
    }

    @Test
    public void listsTheEnabledSourcesAndOpensThePickedOne() throws Exception {
        // No interstitial loaded yet: entering the list loads both kinds (the stand-ins never fill).
        for (Class<?> ads : new Class<?>[]{FacebookInterstitialAds.class, AppLovinInterstitialAds.class}) {
            // The static interstitialAd field of each ad class is cleared, so the non-null checks
            // below prove the list itself created both.
            java.lang.reflect.Field ad = ads.getDeclaredField("interstitialAd");
            ad.setAccessible(true);
            ad.set(null, null);
        }
        StreamingListActivity activity = movie1001();
        assertNotNull(FacebookInterstitialAds.getInterstitialAd());
        assertNotNull(AppLovinInterstitialAds.getInterstitialAd());

        RecyclerView list = activity.findViewById(R.id.streaming_server_recycler);
        // One MULTISERVER row at the top, then one row per name/id pair of the link, in the link's
        // order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("MULTISERVER", row(list, 0));
        assertEquals("MIXDROP", row(list, 1));
        assertEquals("STREAMTAPE", row(list, 2));
        // The beta badge appears on the MultiServer row.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.beta_server_txt).getVisibility());
        StandIn.shoot(activity, "streaming-list");

        // A source row opens EmbedUrlWebView with an embed URL built from that source's id, plus
        // the title and imdbId.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent embed = next();
        assertEquals(EmbedUrlWebView.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://mixdrop.co/e/md1001x", embed.getStringExtra("link"));
        assertEquals("The Glass Harbor", embed.getStringExtra("title"));
        assertEquals("tt0100101", embed.getStringExtra("imdbId"));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // The MultiServer row builds its URL from the tmdb id, with movie as the type.
        assertEquals("https://www.2embed.ru/embed/tmdb/movie?id=1001", next().getStringExtra("link"));
        // The MultiServer row, recycled for another source, loses its badge.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.beta_server_txt).getVisibility());
    }

    @Test
    public void anEpisodeWithoutLocalLinksListsTheThirdPartyLink() {
        // local is false and no id is given, so the link itself is a third-party URL rather than
        // name/id pairs.
        StreamingListActivity activity = open("https://videospider.in/getvideo?key=k&video_id=2002&tmdb=1&tv=1&s=1&e=1", null,
                "2002", "tt0200202", "Harbor Lights", "series", "1", "1", false, false);
        RecyclerView list = activity.findViewById(R.id.streaming_server_recycler);
        // Two rows: MultiServer and the single third-party link.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("THIRDPARTY", row(list, 1));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent embed = next();
        // For a series the MultiServer URL adds season and episode, and the title gains " S1 E 1".
        assertEquals("https://www.2embed.ru/embed/tmdb/tv?id=2002&s=1&e=1", embed.getStringExtra("link"));
        assertEquals("Harbor Lights S1 E 1", embed.getStringExtra("title"));

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent spider = next();
        assertEquals(VideoSpiderWebView.class.getName(), spider.getComponent().getClassName());
        assertEquals("1", spider.getStringExtra("episode_no"));
        // Opening the third-party row also finishes the list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareAndFollow() {
        StreamingListActivity activity = movie1001();
        click(activity, R.id.share_img);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Watching The Glass Harbor on "));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.garlelio.series"));

        click(activity, R.id.follow_us_img);
        Intent follow = next();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://www.instagram.com/example.profile/", follow.getDataString());
    }

    @Test
    public void answeringNoMarksTheSourceNotWorkingAndCloses() {
        StreamingListActivity activity = open("streamtape st2001b", "s2001x1x2", "2001", "tt0200201", "Lighthouse Keepers",
                "series", "1", "2", true, false);
        // On the new server (oldServer false) the report button opens a yes/no dialog.
        click(activity, R.id.report_server_img);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getColor(R.color.colorAccent), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        dialog.setOwnerActivity(activity);
        StandIn.shoot(activity, "streaming-feedback");
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Pressing No updates the stream record on StandIn.SERVER; the test idles until its
        // isAvaliable field reads false.
        StandIn.idleUntil(() -> !Streams.stream("s2001x1x2").get("isAvaliable").getAsBoolean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onAnOldServerTheReportButtonSwitchesToTheSpiderPage() {
        StreamingListActivity activity = open("doodwatch dd1003x", "m1003", "1003", "tt0100103", "Comet Runners", "movie",
                null, null, true, true);
        // With oldServer true the same button skips the dialog and goes to VideoSpiderWebView. It
        // passes the imdb id as video_id and the original link string as localUrls, and the null
        // latest dialog proves nothing was shown.
        click(activity, R.id.report_server_img);
        Intent spider = next();
        assertEquals(VideoSpiderWebView.class.getName(), spider.getComponent().getClassName());
        assertTrue(spider.getStringExtra("link"), spider.getStringExtra("link").endsWith("&video_id=tt0100103"));
        assertEquals("doodwatch dd1003x", spider.getStringExtra("localUrls"));
        assertEquals("Comet Runners", spider.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
