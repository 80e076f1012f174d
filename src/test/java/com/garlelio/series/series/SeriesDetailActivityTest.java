/*
 * Opens the series detail screen for StandIn series 2001 and checks its fields, lists and social
 * rows, and the activities its taps start. open builds the list-row summary the screen receives as
 * SERIES_DETAILS, starts the activity and waits until the similar-series list has an adapter.
 * ViewSeasonsActivityTest reuses open, series and text. click and clickItem run the main looper
 * after each tap, so work the click posted has finished before next reads the recorded start. The
 * longest test also scrolls the page and takes overlapping screenshots.
 */
package com.garlelio.series.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.imageslider.SliderActivity;
import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.ProfileDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.activity.ViewSeasonsActivity;
import com.garlelio.series.activity.WebViewTest;
import com.garlelio.series.activity.YoutubePlayer;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The series detail screen against the stand-in's series 2001, and the screens its taps open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SeriesDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The series as a list row hands it on: the summary fields of the stand-in's record. */
    static Movie series(int id) {
        // Scans the series array for the id and copies only eight summary keys into a fresh
        // object, so the screen gets what a list row would pass, not the full record.
        // JsonObject.add stores JsonNull for a key the record lacks, and Gson then maps the object
        // onto Movie.
        for (JsonElement e : StandIn.SERVER.data().getAsJsonArray("series")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() != id) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "overview", "first_air_date", "vote_average", "vote_count", "poster_path", "backdrop_path"}) {
                row.add(key, t.get(key));
            }
            return new Gson().fromJson(row, Movie.class);
        }
        // An id with no series fails the test, with the id as the message.
        throw new AssertionError(id);
    }

    static SeriesDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
                .putExtra("SERIES_DETAILS", series(id));
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().visible().get();
        // The similar-series adapter being set is the point at which the detail answer is treated
        // as loaded.
        StandIn.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.similarMovies_horizontal_listview)).getAdapter() != null);
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the people tests' count, this throws NullPointerException if the list has no adapter
     * yet.
     */
    private static int count(android.app.Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void click(View view) {
        view.performClick();
        // Idles the main looper so that handlers and runnables posted by the click run before the
        // test reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(android.app.Activity activity, int listId, int position) {
        click(((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheWholeSeries() {
        SeriesDetailActivity activity = open(2001);
        // Pairs of view id and expected text, read two at a time by the loop below.
        Object[] shown = {R.id.movie_name, "LIGHTHOUSE KEEPERS", R.id.first_air_date, "07 MAR 2015",
                R.id.last_air_date, "21 MAR 2016", R.id.series_info_txt, "S2 E6", R.id.season_no, "2", R.id.episode_no, "6",
                R.id.episode_run_time, "45 mins", R.id.type, "Scripted", R.id.status, "Returning Series",
                R.id.created_by, "Juniper Okafor", R.id.spoken_language, "English", R.id.channel_txt, "Coastline TV",
                R.id.production_companies, "Blue Door Productions", R.id.award, "-", R.id.imdb_rating_txt, "8.1/10",
                R.id.rottentomatoes_rating_txt, "88%", R.id.metacritic_rating_txt, "77/100",
                R.id.overview, "Three siblings inherit a lighthouse and the secrets under it."};
        // shown[i] is a view id boxed as Integer and shown[i + 1] its text; i steps by 2 so the
        // pairs never shift.
        for (int i = 0; i < shown.length; i += 2) assertEquals(shown[i + 1], text(activity, (Integer) shown[i]));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rating_layout).getVisibility());
        // Each rating reads on one line.
        for (int id : new int[]{R.id.rottentomatoes_rating_txt, R.id.imdb_rating_txt, R.id.metacritic_rating_txt}) {
            // getLayout is non-null only once the TextView has been laid out, which the visible()
            // call in open brings about.
            assertEquals(1, ((TextView) activity.findViewById(id)).getLayout().getLineCount());
        }
        LinearLayout genres = activity.findViewById(R.id.genre_textnew);
        // The first genre view's text includes three trailing spaces, and the assertion matches
        // them exactly.
        assertEquals("DRAMA   ", ((TextView) genres.getChildAt(0)).getText().toString());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.seasons_layout)).getChildCount());
        assertEquals(1, count(activity, R.id.network_recycler));
        assertEquals(1, count(activity, R.id.youtube_horizontal_listview));
        assertTrue(count(activity, R.id.movie_horizontal_listview) > 0);
        assertEquals(2, count(activity, R.id.recommendMovies_horizontal_listview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.similar_linear).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.insta_icon_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fb_icon_ll).getVisibility());

        // Runs the looper two seconds ahead before the votes text is read, so delayed work posted
        // during loading has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("920 VOTES", text(activity, R.id.votes));
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        NestedScrollView scroll = (NestedScrollView) root.getChildAt(0);
        // Each step scrolls by the visible height less 120 px, so consecutive shots overlap by 120
        // px. For example, a 1000 px view over 2500 px of content gives y = 0, 880 and 1760, which
        // are parts 1 to 3.
        int page = scroll.getHeight() - 120;
        for (int part = 1, y = 0; y < scroll.getChildAt(0).getHeight(); part++, y += page) {
            scroll.scrollTo(0, y);
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.shoot(activity, "series-detail-" + part);
        }
    }

    @Test
    public void theSeasonsRowOpensTheSeasonsWithTheFullDetails() {
        SeriesDetailActivity activity = open(2001);
        click(activity.findViewById(R.id.collection_btn));
        Intent intent = next();
        assertEquals(ViewSeasonsActivity.class.getName(), intent.getComponent().getClassName());
        // The seasons screen gets the full series under seriesInfo, including the seasons and
        // external ids that the row summary built by series lacks.
        Movie details = (Movie) intent.getSerializableExtra("seriesInfo");
        assertEquals(2, details.getSeasons().size());
        assertEquals("tt0200201", details.getExternalIds().getImdbId());
        assertTrue(intent.getStringExtra("genre").startsWith("Drama"));
    }

    @Test
    public void castRecommendationTrailerAndLinkTapsOpenThem() {
        SeriesDetailActivity activity = open(2001);
        clickItem(activity, R.id.movie_horizontal_listview, 0);
        Intent profile = next();
        assertEquals(ProfileDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3001", profile.getStringExtra("profileId"));

        clickItem(activity, R.id.youtube_horizontal_listview, 0);
        Intent trailer = next();
        assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
        assertEquals("trl00002001", trailer.getStringExtra("youtubeid"));

        click(activity.findViewById(R.id.insta_icon_ll));
        // The Instagram tap starts an intent that carries the link as its data string; no
        // component is checked.
        assertEquals("https://www.instagram.com/t2001", next().getDataString());

        click(activity.findViewById(R.id.viewOnIMDB));
        Intent imdb = next();
        assertEquals(WebViewTest.class.getName(), imdb.getComponent().getClassName());
        // The IMDb link opens inside the app's WebViewTest screen, passed as the link extra, built
        // from the series' IMDb id.
        assertEquals("http://www.imdb.com/title/tt0200201", imdb.getStringExtra("link"));

        clickItem(activity, R.id.recommendMovies_horizontal_listview, 0);
        Intent other = next();
        assertEquals(SeriesDetailActivity.class.getName(), other.getComponent().getClassName());
        // A recommended series opens another SeriesDetailActivity with its own summary, and the
        // current screen finishes.
        assertEquals("2004", ((Movie) other.getSerializableExtra("SERIES_DETAILS")).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackdropTapLoadsPostersAndBackdropsIntoTheSlider() {
        SeriesDetailActivity activity = open(2001);
        click(activity.findViewById(R.id.view_image_ll));
        // The slider is started only after the image request answers. peekNextStartedActivity
        // leaves the intent queued, so next can still take it.
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(SliderActivity.class.getName(), intent.getComponent().getClassName());
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String title = ((androidx.appcompat.widget.Toolbar) slider.findViewById(R.id.toolbar)).getTitle().toString();
        // Posters and backdrops together give three images for series 2001. The title is passed as
        // the failure message so a mismatch shows the actual text.
        assertTrue(title, title.endsWith(" of 3"));
    }
}
