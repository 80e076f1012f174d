/*
 * Opens MovieDetailActivity the way a list row does, with a Movie made only from the primitive
 * fields of the server's record. Each test waits for loading to end, then checks texts, list
 * sizes, the intents that taps start, and dialogs and toasts. `open` treats the collection frame
 * being visible plus the similar-titles adapter being set as that end. `find` walks the view tree
 * for a shown TextView with given text, for views that have no id. `movie`, `open`, `list`, `text`
 * and `find` are package-visible statics, usable from other tests in this package. One test points
 * `series.server` at a closed port to show the no-connection dialog.
 */
package com.garlelio.series.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.imageslider.SliderActivity;
import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.CollectionActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.ProfileDetailActivity;
import com.garlelio.series.activity.WebViewTest;
import com.garlelio.series.activity.YoutubePlayer;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.PreferenceStore;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

import java.lang.reflect.Field;
import java.net.ServerSocket;

/** The movie detail screen against the stand-in's movie 1001, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MovieDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The movie as a list row hands it on: the plain fields of the stand-in's record. */
    static Movie movie(int id) {
        // `getAsInt` accepts a numeric string as well as a number, so ids stored either way match.
        for (JsonElement m : StandIn.SERVER.data().getAsJsonArray("movies")) {
            if (m.getAsJsonObject().get("id").getAsInt() != id) continue;
            JsonObject row = new JsonObject();
            // Nested objects and arrays are dropped, so the Movie arrives holding scalars such as
            // title or vote count only. The screen must then fetch everything else itself.
            m.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                    .forEach(e -> row.add(e.getKey(), e.getValue()));
            return new Gson().fromJson(row, Movie.class);
        }
        // An id missing from the server data fails the test at once, with the id as the message.
        throw new AssertionError(id);
    }

    /** Opens the movie and waits for the end of its loading chain (similar titles) and its collection. */
    static MovieDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("MOVIE_DETAILS", movie(id));
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().visible().get();
        // Without `visible()` views would have zero size; the budget bar check and the screenshots
        // need real layout.
        StandIn.idleUntil(() -> activity.findViewById(R.id.collection_frame).getVisibility() == View.VISIBLE
                && list(activity, R.id.similarMovies_horizontal_listview).getAdapter() != null);
        return activity;
    }

    static RecyclerView list(MovieDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    static String text(MovieDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown text view with this text, or null. */
    static View find(View view, String text) {
        // `contentEquals` compares the characters of any CharSequence, spans included. `isShown`
        // skips views that are hidden themselves or under a hidden ancestor. The search is
        // depth-first and returns the first match in child order.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The idle after a click runs posted work, such as starting intents or showing dialogs, before
     * the test checks it.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickItem(MovieDetailActivity activity, int listId, int position) {
        // The position must already be bound on screen, or the view holder is null and this
        // throws.
        click(list(activity, listId).findViewHolderForAdapterPosition(position).itemView);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheWholeMovie() {
        MovieDetailActivity activity = open(1001);
        View root = activity.findViewById(android.R.id.content);
        // Each string is searched for anywhere in the content tree; the assertion message is the
        // string, so a failure names the missing text.
        for (String shown : new String[]{"THE GLASS HARBOR", "1 hrs 58 mins", "7.6/10", "51%", "N/A", "DRAMA", "MYSTERY",
                "A harbor pilot finds a message in a bottle that predicts the next storm.", "Part of the The Glass Harbor Collection",
                "The Glass Harbor, Return to the Glass Harbor", "2 wins & 5 nominations."}) {
            assertNotNull(shown, find(root, shown));
        }
        // Vote count 1830 shows with no digit grouping, while budget and revenue use a currency
        // format with grouping and two decimals.
        assertEquals("1830 VOTES", text(activity, R.id.votes));
        assertEquals("$21,000,000.00", text(activity, R.id.budgetTotal));
        assertEquals("$64,000,000.00", text(activity, R.id.revenueTotal));
        // A width above zero proves the bar was laid out with the budget's share.
        assertTrue(activity.findViewById(R.id.budgetbar).getWidth() > 0);
        assertEquals("English", text(activity, R.id.spoken_language));
        assertEquals("US", text(activity, R.id.prod_countries));
        assertEquals("Lantern House", text(activity, R.id.production_companies));
        assertEquals("Juniper Okafor", text(activity, R.id.director));
        assertEquals(2, list(activity, R.id.release_info_recycler).getAdapter().getItemCount());
        assertEquals(2, list(activity, R.id.youtube_horizontal_listview).getAdapter().getItemCount());
        assertTrue(list(activity, R.id.movie_horizontal_listview).getAdapter().getItemCount() > 0);
        assertEquals(3, list(activity, R.id.recommendMovies_horizontal_listview).getAdapter().getItemCount());
        assertEquals(2, list(activity, R.id.similarMovies_horizontal_listview).getAdapter().getItemCount());

        // The scroll view is the first child of the bottom sheet's parent.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) activity.findViewById(R.id.bottom_sheet).getParent()).getChildAt(0);
        // Pages overlap by 150 px. With a height of 1000 and content of 2500, shots are taken at y
        // 0, 850 and 1700, and the loop stops at 2550.
        int page = scroll.getHeight() - 150;
        for (int part = 1, y = 0; y < scroll.getChildAt(0).getHeight(); part++, y += page) {
            scroll.scrollTo(0, y);
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.shoot(activity, "movie-detail-" + part);
        }
    }

    @Test
    public void aZeroBudgetShowsNotAvailableAndTheRestStillFills() {
        Intent intent = new Intent(app, MovieDetailActivity.class).putExtra("MOVIE_DETAILS", movie(1008));
        // No `visible()` here; the spoken language text filling marks the load, since `open`'s
        // collection condition is not used for movie 1008.
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> !text(activity, R.id.spoken_language).isEmpty());
        // A budget and revenue of 0 show "N/A" instead of a zero amount, while the other fields
        // still fill.
        assertEquals("N/A", text(activity, R.id.budgetTotal));
        assertEquals("N/A", text(activity, R.id.revenueTotal));
        assertEquals("English", text(activity, R.id.spoken_language));
    }

    @Test
    public void withoutAConnectionTheDialogsOkClosesTheScreen() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            // The free port is closed before the activity starts, so every request from this point
            // is refused.
            System.setProperty("series.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Intent intent = new Intent(app, MovieDetailActivity.class).putExtra("MOVIE_DETAILS", movie(1001));
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The dialog's positive button must finish the detail screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void castTrailerAndRecommendationTapsOpenThem() {
        MovieDetailActivity activity = open(1001);
        // The first cast entry opens ProfileDetailActivity with that person's id and name as
        // extras.
        clickItem(activity, R.id.movie_horizontal_listview, 0);
        Intent profile = next();
        assertEquals(ProfileDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3001", profile.getStringExtra("profileId"));
        assertEquals("Mara Ellison", profile.getStringExtra("profileName"));

        clickItem(activity, R.id.youtube_horizontal_listview, 0);
        Intent trailer = next();
        assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
        // A trailer tap passes the video key under the extra "youtubeid".
        assertEquals("trl00001001", trailer.getStringExtra("youtubeid"));

        clickItem(activity, R.id.recommendMovies_horizontal_listview, 0);
        Intent other = next();
        assertEquals(MovieDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("1002", ((Movie) other.getSerializableExtra("MOVIE_DETAILS")).getId());
        // Opening a recommended movie finishes this screen rather than stacking a second detail.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCollectionCardOpensTheCollectionWhosePartsOpenTheirMovies() {
        MovieDetailActivity activity = open(1001);
        click(activity.findViewById(R.id.collection_btn));
        Intent intent = next();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().visible().get();
        // `idleUntil` serves as a one-second timer, so image loads posted in that time run before
        // the texts and line counts are read.
        long imagesLoaded = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > imagesLoaded);
        assertEquals("The Glass Harbor Collection", ((TextView) collection.findViewById(R.id.collection_name)).getText().toString());
        // The range spans the release years of the first and last parts.
        assertEquals("2019 - 2021", ((TextView) collection.findViewById(R.id.release_time)).getText().toString());
        RecyclerView parts = collection.findViewById(R.id.collection_recycler);
        assertEquals(2, parts.getAdapter().getItemCount());
        TextView rating = parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rating_no_txt);
        // At this screen size the rating text must fit on one line.
        assertEquals(1, rating.getLineCount());
        StandIn.shoot(collection, "movie-collection");

        // Tapping the second part opens movie 1002's detail.
        click(parts.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("1002", ((Movie) next().getSerializableExtra("MOVIE_DETAILS")).getId());
    }

    @Test
    public void theBackdropTapLoadsTheImagesIntoTheSlider() throws Exception {
        MovieDetailActivity activity = open(1001);
        click(activity.findViewById(R.id.view_image_ll));
        // `peekNextStartedActivity` does not consume the intent, so `next()` still returns it.
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(SliderActivity.class.getName(), intent.getComponent().getClassName());

        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, intent).setup().visible().get();
        StandIn.idleUntil(() -> ((ImageView) slider.findViewById(R.id.slider_image)).getDrawable() != null);
        Toolbar toolbar = slider.findViewById(R.id.toolbar);
        // The title is the 1-based page and the count: page 0 of 4 shows "1 of 4", page 3 shows "4
        // of 4".
        assertEquals("1 of 4", toolbar.getTitle().toString());
        StandIn.shoot(slider, "movie-slider");
        // The title follows the page on screen, swiped forward to the last and back.
        ViewPager pager = slider.findViewById(R.id.view_pager);
        pager.setCurrentItem(3, false);
        assertEquals("4 of 4", toolbar.getTitle().toString());
        pager.setCurrentItem(2, false);
        assertEquals("3 of 4", toolbar.getTitle().toString());
        // Recreated in a new process, where its statics start empty, the slider opens the same.
        for (String name : new String[]{"loadType", "themeColor", "imageUrls"}) {
            // The fields are static, so `set` takes null as the target. `loadType` gets a boxed 0
            // because a primitive int cannot be set to null; the other two fields get null.
            Field field = SliderActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("loadType") ? (Object) 0 : null);
        }
        SliderActivity again = Robolectric.buildActivity(SliderActivity.class, intent).setup().visible().get();
        // The rebuilt slider must recover everything from the intent alone and show the first page
        // again.
        assertEquals("1 of 4", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void shareReportLinksInstagramAndTheBottomSheet() {
        MovieDetailActivity activity = open(1001);
        click(activity.findViewById(R.id.share_movie));
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text quotes the title in single quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'The Glass Harbor'"));

        click(activity.findViewById(R.id.report_ll));
        // Report shows a dialog; after it is dismissed, the report item must start an intent,
        // whose content is not checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(activity.findViewById(R.id.report_item));
        assertNotNull(next());

        click(activity.findViewById(R.id.viewOnIMDB));
        Intent imdb = next();
        assertEquals(WebViewTest.class.getName(), imdb.getComponent().getClassName());
        // The IMDb link is built from the movie's IMDb id, and the TMDB link from its numeric id.
        assertEquals("http://www.imdb.com/title/tt0100101", imdb.getStringExtra("link"));
        click(activity.findViewById(R.id.viewOnTMDB));
        assertEquals("https://www.themoviedb.org/movie/1001", next().getStringExtra("link"));
        click(activity.findViewById(R.id.viewOnOfficial));
        // With no official homepage a toast is shown instead of a screen.
        assertEquals("Sorry No Official Site Found", ShadowToast.getTextOfLatestToast());

        // The Instagram row's label has no id; its parent view holds the click handler.
        click((View) find(activity.findViewById(android.R.id.content), "Follow us on Instagram").getParent());
        assertTrue(next().getDataString().contains("instagram.com"));

        click(activity.findViewById(R.id.watched_btn));
        // The watched button expands the bottom sheet rather than starting a screen.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet)).getState());
        StandIn.shoot(activity, "movie-detail-sheet");
    }

    @Test
    public void shareWorksWhileTheDetailsAreNotLoaded() {
        // A row whose details the server does not have: the full movie never arrives.
        Movie row = new Gson().fromJson("{\"id\":\"1999\",\"title\":\"Lost Reel\",\"vote_count\":3}", Movie.class);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent(app, MovieDetailActivity.class).putExtra("MOVIE_DETAILS", row)).setup().visible().get();
        // A dialog appearing marks that the detail load has ended without the full movie; share
        // must still use the row's title.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(activity.findViewById(R.id.share_movie));
        assertTrue(next().getStringExtra(Intent.EXTRA_TEXT).contains("'Lost Reel'"));
    }

    @Test
    public void anEmptyStoredSessionAsksForLogin() {
        // A new instance, as the preferences file gives it back, not the interned "".
        new PreferenceStore<String>(app).put("SESSION_ID", new String(""));
        MovieDetailActivity activity = open(1001);
        // The stored empty session counts as logged out, so the watchlist tap shows the login
        // toast.
        click(activity.findViewById(R.id.watchlist_ll));
        assertEquals("Please Login to use this Feature", ShadowToast.getTextOfLatestToast());
    }
}
