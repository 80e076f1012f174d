/*
 * Drives the two "stream online" entry points, MovieDetailActivity and SeasonFragment, against
 * StandIn.SERVER data, and checks the intent each one sends to StreamingListActivity. record()
 * pulls a fixture object out of the server data, and waitForList() idles until an activity start
 * is recorded, then checks where it goes. Preferences are written before each screen is built
 * because they decide whether the stream button appears and whether the notice dialog shows.
 */
package com.garlelio.series.streaming;

import static com.garlelio.series.streaming.Streams.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.StreamingListActivity;
import com.garlelio.series.callback.SeasonCallback;
import com.garlelio.series.fragment.SeasonFragment;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** "Stream online" on a movie and on an aired episode: the streaming server's answer opens the sources list. */
@RunWith(RobolectricTestRunner.class)
public class StreamOnlineTest {
    /**
     * Shared by the preference writes and by the application shadow's queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches the named array of StandIn.SERVER data linearly for a matching integer id.
     */
    private static JsonObject record(String kind, int id) {
        for (JsonElement m : StandIn.SERVER.data().getAsJsonArray(kind)) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        // A missing id fails the test with an AssertionError carrying that id, instead of
        // returning null.
        throw new AssertionError(id);
    }

    /** The host a season page lives in (ViewSeasonsActivity in the app). */
    public static class SeasonsHost extends AppCompatActivity implements SeasonCallback {
        /**
         * SeasonFragment runs inside a host that implements SeasonCallback; the empty onSeason
         * means season picks are ignored here.
         */
        @Override
        public void onSeason(Season season) {
        }
    }

    private Intent waitForList() {
        // peek leaves the queue untouched while polling; the next line then removes the intent it
        // found.
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(StreamingListActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    @Test
    public void aMovieAfterTheNoticeOpensItsSources() {
        // With MOVIE_STREAMING true the stream button becomes visible, which the test waits for
        // below.
        new PreferenceStore<Boolean>(app).put("MOVIE_STREAMING", true);
        // The movie as a list row hands it on: the record without what the stand-in keeps apart.
        JsonObject row = record("movies", 1001).deepCopy();
        // deepCopy keeps these removals away from the shared fixture that record() and other tests
        // read.
        for (String part : new String[]{"recommendations", "similar", "videos", "credits", "images", "release_dates", "external_ids", "omdb", "lists"}) {
            row.remove(part);
        }
        Intent intent = new Intent(app, MovieDetailActivity.class)
                .putExtra("MOVIE_DETAILS", new Gson().fromJson(row, Movie.class));
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().visible().get();
        View stream = activity.findViewById(R.id.stream_online_img);
        StandIn.idleUntil(() -> stream.getVisibility() == View.VISIBLE);
        click(stream);
        // The notice shows until it has been seen three times.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_ok));
        Intent list = waitForList();
        assertEquals("mixdrop md1001x streamtape st1001x", list.getStringExtra("link"));
        assertEquals("m1001", list.getStringExtra("id"));
        assertEquals("movie", list.getStringExtra("mediaType"));
        assertTrue(list.getBooleanExtra("localStreaming", false));
        // The count starts at 0, and one OK press raises it to 1, so each showing of the notice
        // adds one.
        assertEquals(1, (int) new PreferenceStore<Integer>(app).get("ALERT_DIALOG_COUNT", 0));
    }

    @Test
    public void anAiredEpisodeOpensItsSources() {
        new PreferenceStore<Boolean>(app).put("SERIES_STREAMING", true);
        // Set to 3 so the notice, shown until it has been seen three times, is skipped and the
        // episode click goes straight to the list.
        new PreferenceStore<Integer>(app).put("ALERT_DIALOG_COUNT", 3);
        JsonObject season = record("series", 2001).getAsJsonArray("seasons").get(0).getAsJsonObject();
        Bundle args = new Bundle();
        args.putString("season_no", "1");
        args.putSerializable("season", new Gson().fromJson(season, Season.class));
        args.putString("tmdb_id", "2001");
        args.putString("title", "Lighthouse Keepers");
        args.putString("imdb_id", "tt0200201");
        args.putString("genre", "Drama");
        args.putString("image", "/p2001.jpg");
        SeasonFragment fragment = new SeasonFragment();
        fragment.setArguments(args);
        ActivityController<SeasonsHost> controller = Robolectric.buildActivity(SeasonsHost.class);
        // The theme is set before setup(), because AppCompatActivity needs an AppCompat theme when
        // it builds its window.
        controller.get().setTheme(R.style.AppTheme);
        SeasonsHost host = controller.setup().get();
        // commitNow attaches the fragment synchronously, so getView() on the next line is not
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView episodes = fragment.getView().findViewById(R.id.episode_recycler);
        // The episode adapter is set only after the season's episodes load.
        StandIn.idleUntil(() -> episodes.getAdapter() != null);
        click(episodes.findViewHolderForAdapterPosition(0).itemView);
        Intent list = waitForList();
        assertEquals("mixdrop md2001a upstream up2001a", list.getStringExtra("link"));
        assertEquals("s2001x1x1", list.getStringExtra("id"));
        assertEquals("1", list.getStringExtra("episodeNo"));
        assertEquals("series", list.getStringExtra("mediaType"));
    }
}
