/*
 * Opens the trending feed, a genre feed and a custom list screen with the intent extras they read.
 * `openGrid` waits until the grid's adapter holds the expected count and has laid out at least one
 * child. Each test then screenshots through `StandIn.shoot`, checks the first title and checks
 * which detail activity a tap starts. `tapAndGetStarted` pops Robolectric's queue of started
 * activities, so each tap is read exactly once and in order.
 */
package com.garlelio.series.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.ListMoviesActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.MovieFeedActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.pojo.List.ResultItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The trending and genre feeds and the custom list screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedAndListTest {
    /**
     * Reading the url when the class loads starts the server before the first activity requests
     * data.
     */
    private static final String SERVER = StandIn.SERVER.url();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waiting for a laid-out child as well as the count ensures view holders exist, so
     * `findViewHolderForAdapterPosition` does not return null for visible positions.
     */
    private <T extends Activity> T openGrid(Class<T> type, Intent intent, int gridId, int count) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        RecyclerView grid = activity.findViewById(gridId);
        StandIn.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count && grid.getChildCount() > 0);
        return activity;
    }

    /**
     * Works only for a position that is bound on screen; otherwise the view holder is null and
     * this throws.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so two taps need two calls, and they
     * come back in tap order.
     */
    private String tapAndGetStarted(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Any extra may be null: the trending feed passes no genre id, and the genre feed passes no
     * window.
     */
    private Intent feed(String name, String genreId, String category, String windowTime) {
        return new Intent(app, MovieFeedActivity.class).putExtra("GENRE_NAME", name).putExtra("GENRE_ID", genreId)
                .putExtra("CATEGORY", category).putExtra("WINDOW_TIME", windowTime);
    }

    @Test
    public void trendingFeedShowsTheWindowsTitlesAndOpensTheirDetail() {
        // Category "movie" with window "day" and no genre selects trending, which has 3 titles; a
        // movie tap opens MovieDetailActivity.
        MovieFeedActivity activity = openGrid(MovieFeedActivity.class, feed("Daily trending movies", null, "movie", "day"), R.id.recycler_view, 3);
        StandIn.shoot(activity, "feed_trending");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals("Comet Runners", title(grid, 0));
        assertEquals(MovieDetailActivity.class.getName(), tapAndGetStarted(grid, 0));
    }

    @Test
    public void genreFeedShowsTheGenresTitles() {
        // Genre "18" with category "tv" gives 4 series, and a tap opens SeriesDetailActivity
        // instead.
        MovieFeedActivity activity = openGrid(MovieFeedActivity.class, feed("Drama", "18", "tv", null), R.id.recycler_view, 4);
        StandIn.shoot(activity, "feed_genre");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals("Lighthouse Keepers", title(grid, 0));
        assertEquals(SeriesDetailActivity.class.getName(), tapAndGetStarted(grid, 0));
    }

    @Test
    public void customListShowsItsTitlesAndOpensEachByMediaType() {
        // The ResultItem is built from JSON as a list row would be, with only id, name and
        // backdrop. List 5001 has 5 entries; position 0 is a movie and position 2 is a series.
        ResultItem item = new Gson().fromJson("{\"id\":\"5001\",\"name\":\"Stand-in Weekend Picks\",\"backdrop_path\":\"/l5001b.jpg\"}", ResultItem.class);
        ListMoviesActivity activity = openGrid(ListMoviesActivity.class, new Intent(app, ListMoviesActivity.class).putExtra("item", item),
                R.id.movies_recyclerview, 5);
        StandIn.shoot(activity, "custom_list");
        RecyclerView grid = activity.findViewById(R.id.movies_recyclerview);
        // The first entry's title is checked before the taps, which route by each entry's media
        // type.
        assertEquals("Comet Runners", title(grid, 0));
        assertEquals(MovieDetailActivity.class.getName(), tapAndGetStarted(grid, 0));
        assertEquals(SeriesDetailActivity.class.getName(), tapAndGetStarted(grid, 2));
    }
}
