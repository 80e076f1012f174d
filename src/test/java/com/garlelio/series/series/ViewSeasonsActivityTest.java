/*
 * Covers the seasons screen reached from the seasons row of series 2001, and the episode list in
 * each season tab. open goes through SeriesDetailActivityTest.open and a real tap, so the screen
 * gets the intent the detail screen built. It then waits until the current tab's fragment has an
 * episode list with an adapter, and gives the looper 150 ms more. episodes finds that fragment by
 * the tag built from the pager id and the current item. Tests that change StandIn's series data do
 * so before the seasons screen is built, and one does it after the intent has already been taken.
 */
package com.garlelio.series.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.activity.StreamingListActivity;
import com.garlelio.series.activity.ViewSeasonsActivity;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The seasons screen that the series detail's seasons row opens, and a season's episode list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewSeasonsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens series 2001, taps its seasons row and starts the screen that tap asked for. */
    private ViewSeasonsActivity open() {
        SeriesDetailActivity detail = SeriesDetailActivityTest.open(2001);
        detail.findViewById(R.id.collection_btn).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ViewSeasonsActivity seasons = Robolectric.buildActivity(ViewSeasonsActivity.class, intent).setup().visible().get();
        StandIn.idleUntil(() -> episodes(seasons) != null && episodes(seasons).getAdapter() != null);
        // The extra 150 ms lets work posted after the adapter was set finish before anything is
        // asserted or captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return seasons;
    }

    /** The episode list of the season tab on show. */
    private static RecyclerView episodes(ViewSeasonsActivity seasons) {
        ViewPager pager = seasons.findViewById(R.id.season_view_pager);
        Fragment page = seasons.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.season_view_pager + ":" + pager.getCurrentItem());
        // Null while the fragment or its view is absent, which is the case the polling conditions
        // test for.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.episode_recycler);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsATabPerSeasonUnderTheSelectedSeasonsHeader() {
        ViewSeasonsActivity seasons = open();
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) seasons.findViewById(R.id.season_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Season 2", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The header describes the first tab, season 1, even though tab index 1 is labelled Season
        // 2.
        assertEquals("Season 1", text(seasons.getWindow().getDecorView(), R.id.season_txt));
        assertEquals("3 Episodes", text(seasons.getWindow().getDecorView(), R.id.episode_txt));
        assertEquals("2015-03-07", text(seasons.getWindow().getDecorView(), R.id.date_txt));
        assertEquals("Season 1 of Lighthouse Keepers.", text(seasons.getWindow().getDecorView(), R.id.overview));
        StandIn.shoot(seasons, "series-seasons");
    }

    @Test
    public void aSeasonTabListsThatSeasonsEpisodes() {
        ViewSeasonsActivity seasons = open();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) seasons.findViewById(R.id.season_tab)).getChildAt(0);
        // Tapping the second tab starts a page scroll, and the second of looper time below lets it
        // run.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seasons.findViewById(R.id.season_view_pager).computeScroll(); // the frame that ends the page scroll
        StandIn.idleUntil(() -> episodes(seasons) != null && episodes(seasons).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        ImageView poster = seasons.findViewById(R.id.season_img);
        // Each poll advances the looper 50 ms and passes once the season image has been decoded
        // into a BitmapDrawable.
        StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches its results
            return poster.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals("Season 2", text(seasons.getWindow().getDecorView(), R.id.season_txt));
        RecyclerView list = episodes(seasons);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fog Bank", text(first, R.id.name_txt));
        assertEquals("Episode 1", text(first, R.id.episodeNo));
        assertEquals("2016-03-07", text(first, R.id.date));
        // The rating text is formatted with one decimal place.
        assertEquals("7.0", text(first, R.id.rating));
        StandIn.shoot(seasons, "series-season-episodes");
    }

    @Test
    public void aSeasonTheServerCannotFindShowsTheServerDialog() {
        SeriesDetailActivity detail = SeriesDetailActivityTest.open(2001);
        detail.findViewById(R.id.collection_btn).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Edited after the intent has been read, so the intent still lists season 1 while the
        // StandIn data no longer has a season with that number.
        StandIn.SERVER.data().getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons")
                .get(0).getAsJsonObject().addProperty("season_number", 99); // season 1 answers 404
        // The activity is not kept; only the dialog it raises is checked.
        Robolectric.buildActivity(ViewSeasonsActivity.class, intent).setup().visible();
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.server_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anAiredEpisodesTapGoesToItsStreamsWhenStreamingIsOn() {
        // Set before open, so that the tapped episode leads to its streams.
        new PreferenceStore<Boolean>(app).put("SERIES_STREAMING", true);
        ViewSeasonsActivity seasons = open();
        episodes(seasons).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms through the text_ok view of the latest dialog. The stream screen starts later,
        // which is why the test polls with peek before reading it.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent stream = shadowOf(app).getNextStartedActivity();
        assertEquals(StreamingListActivity.class.getName(), stream.getComponent().getClassName());
        // The first aired episode of season 1 passes its season and episode numbers as the strings
        // "1" and "1".
        assertEquals("1", stream.getStringExtra("seasonNo"));
        assertEquals("1", stream.getStringExtra("episodeNo"));
    }

    @Test
    public void specialsGetNoTabAndEachTabShowsItsWholeName() {
        JsonObject series = null;
        // Finds series 2001. If it is missing, series stays null and the next line throws
        // NullPointerException.
        for (JsonElement e : StandIn.SERVER.data().getAsJsonArray("series")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 2001) series = e.getAsJsonObject();
        }
        // A season 0 named Specials with an empty episode list.
        JsonObject specials = new JsonObject();
        specials.addProperty("season_number", 0);
        specials.addProperty("name", "Specials");
        specials.add("episodes", new JsonArray());
        series.getAsJsonArray("seasons").add(specials);
        for (String name : new String[]{"Blossom Year", "The Long Winter"}) {
            JsonObject season = series.getAsJsonArray("seasons").get(0).getAsJsonObject().deepCopy();
            // Each copy of season 1 takes the array size before it is added as its number. Two
            // regular seasons plus Specials make 3, so Blossom Year is season 3 and The Long
            // Winter is season 4.
            season.addProperty("season_number", series.getAsJsonArray("seasons").size());
            season.addProperty("name", name);
            series.getAsJsonArray("seasons").add(season);
        }
        ViewSeasonsActivity seasons = open();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) seasons.findViewById(R.id.season_tab)).getChildAt(0);
        // Four tabs for seasons 1 to 4; season 0 gets none.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The text width, measured with the tab's own paint, must fit within its width less
            // the paddings, so no season name is cut off.
            assertTrue(tab.getText().toString(), tab.getPaint().measureText(tab.getText().toString())
                    <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
        }
        // The tab shown first still lists episodes after Specials and the copies are added.
        assertTrue(episodes(seasons).getAdapter().getItemCount() > 0);
    }
}
