/*
 * Opens UserMediaActivity on a named list and reads what its Movies and TV tabs show. It finds
 * each tab's fragment by its position argument and turns the laid-out posters into "title" or
 * "title rating" strings that tests wait for. Server data is edited first where a test needs an
 * empty tab, and the stored session and account id decide which lists load.
 */
package com.garlelio.series.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.UserMediaActivity;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's lists: Movies and TV tabs, the empty and the logged-out states, the v4 list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountListsTest {
    /**
     * A session id that the server's sessions object holds, so storing it signs the app in without
     * the web flow.
     */
    static final String SESSION = "standin-session-0001";

    static void store(String key, String value) {
        new PreferenceStore<String>(RuntimeEnvironment.getApplication()).put(key, value);
    }

    static UserMediaActivity open(String list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMediaActivity.class).putExtra("fragmentName", list);
        UserMediaActivity activity = Robolectric.buildActivity(UserMediaActivity.class, intent).setup().visible().get();
        // One pass of the looper attaches the pager and its tab fragments before tab() looks for
        // them.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /** The view of the tab's list (0 movies, 1 tv). */
    static View tab(UserMediaActivity activity, int position) {
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            // Tabs are matched by their position argument, not by their order in the fragment
            // manager.
            if (f.getArguments().getInt("position") == position) return f.getView();
        }
        // No tab with that position is attached yet.
        throw new AssertionError(position);
    }

    /** Title and, when shown, the user's rating of each poster in the tab. */
    static List<String> shown(UserMediaActivity activity, int position) {
        RecyclerView grid = tab(activity, position).findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // Only posters the RecyclerView has laid out are children, so items scrolled out of view
        // are not listed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View poster = grid.getChildAt(i);
            TextView rating = poster.findViewById(R.id.user_rating);
            // A rated poster reads as, for example, "Return to the Glass Harbor 8.0".
            out.add(((TextView) poster.findViewById(R.id.txt_title)).getText()
                    + (rating.getVisibility() == View.VISIBLE ? " " + rating.getText() : ""));
        }
        return out;
    }

    static void waitFor(UserMediaActivity activity, int position, String item) {
        // Fails after idleUntil's ten seconds if the item never shows.
        StandIn.idleUntil(() -> shown(activity, position).contains(item));
    }

    @Test
    public void favouritesShowTheMoviesAnEmptyTvTabAndOpenTheTappedMovie() {
        store("SESSION_ID", SESSION);
        // Replaces the first account's favourite series with an empty array, so the TV tab shows
        // its no-result layout.
        StandIn.SERVER.data().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonObject("favorite").add("tv", new JsonArray());
        UserMediaActivity activity = open("Favourites");
        assertEquals("Favourites", activity.getSupportActionBar().getTitle());
        waitFor(activity, 0, "The Glass Harbor");
        StandIn.idleUntil(() -> tab(activity, 1).findViewById(R.id.no_result_rl).getVisibility() == View.VISIBLE);
        StandIn.shoot(activity, "account_favourites");

        ((RecyclerView) tab(activity, 0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped poster passes its Movie on, and the favourite shown first is 1001.
        assertEquals("1001", ((Movie) detail.getSerializableExtra("MOVIE_DETAILS")).getId());
    }

    @Test
    public void signedOutEachTabShowsTheLoginLayout() {
        UserMediaActivity activity = open("Watchlist");
        for (int position = 0; position < 2; position++) {
            assertEquals(View.VISIBLE, tab(activity, position).findViewById(R.id.logout_rl).getVisibility());
            // With no session, neither tab keeps a progress bar showing.
            assertEquals(View.GONE, tab(activity, position).findViewById(R.id.ll_progress_bar).getVisibility());
        }
        StandIn.shoot(activity, "account_lists_signed_out");
    }

    @Test
    public void recommendationsComeFromTheV4AccountOfTheStoredAccountId() {
        store("SESSION_ID", SESSION);
        store("USER_ACCOUNT_ID", "566428f6c3a3682bcd007d1b");
        UserMediaActivity activity = open("Recommendations");
        // 1001 is a favourite; its recommendations 1004 and 1005 are in nobody's lists.
        waitFor(activity, 0, "Paper Lanterns");
        // Checked without waiting, so this title must already be laid out once Paper Lanterns is.
        assertTrue(shown(activity, 0).contains("The Last Orchard"));
        assertTrue(!shown(activity, 0).contains("The Glass Harbor"));
        waitFor(activity, 1, "Orbit Station Nine");
        StandIn.shoot(activity, "account_recommendations");
    }
}
