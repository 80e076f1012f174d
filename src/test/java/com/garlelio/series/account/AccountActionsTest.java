/*
 * Exercises the account actions on the movie and series detail screens against StandIn's server.
 * Helpers build a screen from a server entry reduced to what a list row carries, wait for the
 * account state to arrive, and drive the rate dialog. Tests then check the icons and rows that
 * swap on each change, the toasts, the user's lists, and the server dialog once the session is
 * gone. Signed-in tests either sign in through the web flow or store a session id the server
 * already knows.
 */
package com.garlelio.series.account;

import static com.garlelio.series.account.AccountListsTest.open;
import static com.garlelio.series.account.AccountListsTest.shown;
import static com.garlelio.series.account.AccountListsTest.store;
import static com.garlelio.series.account.AccountListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.activity.UserMediaActivity;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.PreferenceStore;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watchlist, watched (favourite) and rating on the movie and series screens, signed in and out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountActionsTest {

    /** The title as a list row hands it on. */
    static Movie row(String kind, int id) {
        // Searches the server's array for kind (movies or series) by numeric id.
        for (JsonElement m : StandIn.SERVER.data().getAsJsonArray(kind)) {
            if (m.getAsJsonObject().get("id").getAsInt() != id) continue;
            JsonObject row = new JsonObject();
            // Keeps only primitive fields and drops nested arrays and objects, so the Movie holds
            // what a row would pass, not the full detail.
            m.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> row.add(e.getKey(), e.getValue()));
            return new Gson().fromJson(row, Movie.class);
        }
        // No entry has that id; the error carries the id.
        throw new AssertionError(id);
    }

    static <T extends Activity> T detail(Class<T> type, String extra, Movie title) {
        // The Movie travels as a serializable extra under the key the caller names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, title);
        // visible() attaches the window, so the views get laid out and shoot can draw them.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The screen's movie once its account state has come (the stream button ends that chain). */
    static MovieDetailActivity movie(int id) {
        // Stored before the screen is built, so the stream button can appear and the wait below
        // can end.
        new PreferenceStore<Boolean>(RuntimeEnvironment.getApplication()).put("MOVIE_STREAMING", true);
        MovieDetailActivity activity = detail(MovieDetailActivity.class, "MOVIE_DETAILS", row("movies", id));
        StandIn.idleUntil(() -> shows(activity, R.id.stream_online_img));
        return activity;
    }

    static boolean shows(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gives the rate dialog's stars and submits: 4 stars are "8". */
    static void rate(float stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int accent = RuntimeEnvironment.getApplication().getColor(R.color.colorAccent);
        // Both dialog buttons must show the accent colour before the rating is submitted.
        assertEquals(accent, ((TextView) dialog.findViewById(R.id.cancel_btn)).getCurrentTextColor());
        assertEquals(accent, ((TextView) dialog.findViewById(R.id.submit_btn)).getCurrentTextColor());
        ((RatingBar) dialog.findViewById(R.id.ratingbar_movie)).setRating(stars);
        // Submitting sends the rating; 3.5 stars likewise show as 7.0 in the series test.
        dialog.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void signedInAMovieGoesOnTheWatchlistIsRatedAndBothListsShowIt() throws Exception {
        // Signs in through the approval pages, so the session is a new one from the server.
        SignInTest.signIn();
        MovieDetailActivity activity = movie(1002);
        activity.findViewById(R.id.watchlist_icon).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watchlist_icon_fill));
        // The outline and filled icons swap, so only one is visible at a time.
        assertFalse(shows(activity, R.id.watchlist_icon));
        activity.findViewById(R.id.rate_movie_ll).performClick();
        rate(4);
        StandIn.idleUntil(() -> shows(activity, R.id.user_rating_ll));
        assertEquals("8.0", text(activity, R.id.user_rating_txt));
        StandIn.shoot(activity, "account_movie_watchlisted_rated");

        UserMediaActivity watchlist = open("Watchlist");
        // Row text is the title, plus the rating when that view is visible, so the watchlist row
        // reads as the bare title.
        waitFor(watchlist, 0, "Return to the Glass Harbor");
        StandIn.shoot(watchlist, "account_watchlist");
        UserMediaActivity rated = open("Rated");
        waitFor(rated, 0, "Return to the Glass Harbor 8.0");
        StandIn.shoot(rated, "account_rated");

        activity.findViewById(R.id.watchlist_icon_fill).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watchlist_icon));
        assertEquals("The item/record was deleted successfully.", ShadowToast.getTextOfLatestToast());
        // A freshly opened list, so the rows come from a new request.
        assertFalse(shown(open("Watchlist"), 0).contains("Return to the Glass Harbor"));
    }

    @Test
    public void aRatedMovieShowsItsRatingOnOpenAndTheWatchedRowAddsAndRemovesIt() {
        // Stores the session the server's data already holds, skipping the sign-in flow.
        store("SESSION_ID", AccountListsTest.SESSION);
        MovieDetailActivity activity = movie(1003);
        // Read as soon as the account state is in: 1003 opens with a rating of 8.0 from the
        // server's data.
        assertEquals("8.0", text(activity, R.id.user_rating_txt));
        activity.findViewById(R.id.watchlist_ll).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watched_ll));
        // Marking watched opens the rate dialog; cancelling it leaves the rating as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        activity.findViewById(R.id.watched_ll).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watchlist_ll));
        assertEquals("The item/record was deleted successfully.", ShadowToast.getTextOfLatestToast());
        // The session has since expired on the server: a refused rating or list change shows the
        // server dialog.
        StandIn.SERVER.data().getAsJsonObject("sessions").remove(AccountListsTest.SESSION);
        for (int action : new int[]{R.id.rate_movie_ll, R.id.watchlist_ll}) {
            // Clears the last alert dialog, so the wait below cannot end on the previous round's
            // dialog.
            ShadowAlertDialog.reset();
            activity.findViewById(action).performClick();
            // The rating only goes to the server once the dialog is submitted.
            if (action == R.id.rate_movie_ll) rate(3);
            StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_not_available),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }

    @Test
    public void aWatchedSeriesShowsItOnOpenIsRemovedThenMarkedAgainAndRated() {
        store("SESSION_ID", AccountListsTest.SESSION);
        // Adds 2002 to the first account's favourite series, so the screen opens marked as
        // watched.
        StandIn.SERVER.data().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonObject("favorite").getAsJsonArray("tv").add(2002);
        SeriesDetailActivity activity = detail(SeriesDetailActivity.class, "SERIES_DETAILS", row("series", 2002));
        StandIn.idleUntil(() -> shows(activity, R.id.watched_ll));
        activity.findViewById(R.id.watched_ll).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watchlist_ll));
        activity.findViewById(R.id.watchlist_ll).performClick();
        StandIn.idleUntil(() -> shows(activity, R.id.watched_ll));
        // Marking watched opened the rate dialog, which rate picks up as the latest dialog.
        rate(3.5f);
        StandIn.idleUntil(() -> shows(activity, R.id.user_rating_ll));
        assertEquals("7.0", text(activity, R.id.user_rating_txt));
        StandIn.shoot(activity, "account_series_watched_rated");
    }

    @Test
    public void signedOutEachActionAsksToLogIn() {
        // Nothing is stored first, so both screens open signed out.
        MovieDetailActivity movie = detail(MovieDetailActivity.class, "MOVIE_DETAILS", row("movies", 1001));
        SeriesDetailActivity series = detail(SeriesDetailActivity.class, "SERIES_DETAILS", row("series", 2001));
        View[] actions = {movie.findViewById(R.id.watchlist_icon), movie.findViewById(R.id.watchlist_ll),
                movie.findViewById(R.id.rate_movie_ll), series.findViewById(R.id.watchlist_ll), series.findViewById(R.id.rate_movie_ll)};
        for (View action : actions) {
            // Clears toasts, so each check sees only the toast from its own click.
            ShadowToast.reset();
            action.performClick();
            // ButterKnife takes the next click only once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Please Login to use this Feature", ShadowToast.getTextOfLatestToast());
        }
    }
}
