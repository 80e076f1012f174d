/*
 * Drives MainActivity through its home rows, the bottom-bar tabs, the drawer, the back dialog and
 * the routing of notification extras. Tests open the activity and wait with `StandIn.idleUntil`
 * for views that depend on data. They then take screenshots, tap, and read the intents, dialogs
 * and toasts Robolectric records. `currentPage` finds the ViewPager page whose left edge equals
 * the pager's scroll offset, and `firstTitle` reads that page's first poster; the tab and category
 * tests use these to know what is on screen. `pull` calls the SwipeRefreshLayout's private
 * listener to act like a swipe. The category test breaks the server's movie data and relies on
 * `StandIn.reset` to restore it.
 */
package com.garlelio.series.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.ListMoviesActivity;
import com.garlelio.series.activity.MainActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.MovieFeedActivity;
import com.garlelio.series.activity.PopularPeopleActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.activity.SearchActivity;
import com.garlelio.series.activity.TutorialActivity;
import com.garlelio.series.activity.UserMediaActivity;
import com.garlelio.series.activity.WebViewPrivayActivity;
import com.garlelio.series.pojo.List.ResultItem;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonNull;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The main screen: the home rows, the other four tabs, back, and the notification payload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    private static final String SERVER = StandIn.SERVER.url();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * `setup` runs create, start and resume, and `visible` attaches the window, so views are
     * measured and laid out before any check.
     */
    private MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    private static RecyclerView recycler(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Null, and so a throw, when that position is not bound on screen.
     */
    private static View item(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the oldest started intent, so each call reads the next activity in start order.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheRowsPeopleAndListsWhoseTapsOpenTheirScreens() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        View lists = main.findViewById(R.id.custom_list_wrapper);
        // Waits until the custom lists section is shown and has bound a row, so the screenshot
        // contains the lists.
        StandIn.idleUntil(() -> lists.getVisibility() == View.VISIBLE
                && recycler(main.getWindow().getDecorView(), R.id.custom_list_recyclerview).getChildCount() > 0);
        StandIn.shoot(main, "home_rows");
        // Row 0 is the daily series row and row 1 a movie row; each row holds its own horizontal
        // recycler.
        RecyclerView rows = main.findViewById(R.id.movie_category_recycler);
        View tvRow = item(rows, 0);
        assertEquals("Daily trending series", text(tvRow, R.id.heading_txt));
        RecyclerView tvTitles = recycler(tvRow, R.id.media_horizontal_recycler);
        assertEquals("Lighthouse Keepers", text(item(tvTitles, 0), R.id.txt_movie_name));
        ((NestedScrollView) lists.getParent().getParent()).scrollTo(0, lists.getBottom());
        // The lists wrapper's grandparent is the NestedScrollView. Scrolling it to the wrapper's
        // bottom brings the people and lists into view for this second shot.
        StandIn.shoot(main, "home_people_lists");

        // Each tap starts one intent, read right after it, so the queue stays aligned with the
        // taps.
        item(tvTitles, 0).performClick();
        assertEquals(SeriesDetailActivity.class.getName(), nextStarted());
        item(recycler(item(rows, 1), R.id.media_horizontal_recycler), 0).performClick();
        assertEquals(MovieDetailActivity.class.getName(), nextStarted());
        // The series row's "see all" passes category "tv" and window "day", the same pair that
        // selects trending in the feed.
        tvRow.findViewById(R.id.see_all).performClick();
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieFeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("tv", feed.getStringExtra("CATEGORY"));
        assertEquals("day", feed.getStringExtra("WINDOW_TIME"));
        main.findViewById(R.id.see_all_popular).performClick();
        assertEquals(PopularPeopleActivity.class.getName(), nextStarted());
        // The custom list row hands ListMoviesActivity its ResultItem as a serializable extra; id
        // 5001 is the list shown.
        item(recycler(lists, R.id.custom_list_recyclerview), 0).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ListMoviesActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("5001", ((ResultItem) list.getSerializableExtra("item")).getId());
    }

    @Test
    public void tabsShowMoviesSeriesGenresWithTheirSwitchAndTheUserMenu() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        BottomBar bar = main.findViewById(R.id.bottomBar);
        View genreSwitch = main.findViewById(R.id.genre_switch_rl);
        // Each pair holds a tab's id name and the first title that tab shows. The id is looked up
        // by name at run time through `getIdentifier`.
        String[][] tabs = {{"tab_movies", "The Glass Harbor"}, {"tab_series", "Lighthouse Keepers"}, {"tab_genres", "Comet Runners"}};
        for (String[] tab : tabs) {
            bar.selectTabWithId(main.getResources().getIdentifier(tab[0], "id", main.getPackageName()));
            // The enhanced-for variable is effectively final per pass, which lets the lambda read
            // the current pair.
            StandIn.idleUntil(() -> tab[1].equals(firstTitle(main)));
            // Only the genres tab shows the movie/series genre switch; every other tab hides it
            // with GONE.
            assertEquals(tab[0].equals("tab_genres") ? View.VISIBLE : View.GONE, genreSwitch.getVisibility());
            StandIn.shoot(main, tab[0]);
        }
        // Tapping the series text switches the genres page to series, so the first title changes
        // from "Comet Runners" to "Wildwood Rangers".
        main.findViewById(R.id.tv_genre_txt).performClick();
        StandIn.idleUntil(() -> "Wildwood Rangers".equals(firstTitle(main)));
        StandIn.shoot(main, "tab_genres_tv");

        bar.selectTabWithId(R.id.tab_me);
        // The user tab needs no data, so one idle of the main looper settles it.
        shadowOf(main.getMainLooper()).idle();
        StandIn.shoot(main, "tab_me");
        // The watchlist card opens UserMediaActivity naming the Watchlist fragment, while the
        // recommended card only shows the re-login toast.
        main.findViewById(R.id.watchlist_cardview).performClick();
        Intent userMedia = shadowOf(app).getNextStartedActivity();
        assertEquals(UserMediaActivity.class.getName(), userMedia.getComponent().getClassName());
        assertEquals("Watchlist", userMedia.getStringExtra("fragmentName"));
        main.findViewById(R.id.recommended_cardview).performClick();
        assertEquals("Re login is required.", ShadowToast.getTextOfLatestToast());
    }

    /** A category grid: a pull's spinner stops on a failed or no first page; a page shown again lists its titles. */
    @Test
    public void categoryPullAlwaysEndsAndAPageShownAgainListsItsTitles() throws ReflectiveOperationException {
        MainActivity main = open(new Intent(app, MainActivity.class));
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_movies);
        // The movie grid's first title marks the first page as loaded before the server data is
        // changed.
        StandIn.idleUntil(() -> "The Glass Harbor".equals(firstTitle(main)));
        // The page on screen is a direct child of the ViewPager, so its parent is the pager.
        ViewPager pager = (ViewPager) currentPage(main).getParent();
        // The whole movies entry is replaced, so every later movie request fails until
        // `StandIn.reset`.
        StandIn.SERVER.data().add("movies", JsonNull.INSTANCE); // the server answers 500
        SwipeRefreshLayout grid = (SwipeRefreshLayout) currentPage(main);
        pull(grid);
        // The failure shows an alert; by then the pull's spinner must already be off.
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(grid.isRefreshing());
        // The last page's first load fails: a pull there has no page to reload.
        pager.setCurrentItem(3, false);
        // A gone progress bar marks page 3's first load as ended, here by failing.
        StandIn.idleUntil(() -> currentPage(main) != null && currentPage(main).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        SwipeRefreshLayout empty = (SwipeRefreshLayout) currentPage(main);
        // No idle follows: the spinner must be off as soon as `onRefresh` returns when there is no
        // page to reload.
        pull(empty);
        assertFalse(empty.isRefreshing());

        // Two pages away the second page's view was dropped; back on it, a new view lists page 1 again.
        StandIn.reset();
        // No assertion follows; the wait succeeding is the check that the new view loaded page 1.
        pager.setCurrentItem(1, false);
        StandIn.idleUntil(() -> firstTitle(main) != null);
    }

    /** What a pull does: the spinner shows and the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Depends on the library's private field name `mListener`; reflection reaches the listener
        // the activity registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on before `onRefresh`, as a real swipe does, so the test can see
        // whether the handler turns it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The pager's page on screen, or null before the tabs show. */
    private static View currentPage(Activity main) {
        // The first child of `main_container` holds the tabs, and its second child is the
        // ViewPager only while a paging tab is shown.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        if (!(tabs.getChildAt(1) instanceof ViewPager)) return null;
        ViewPager pager = (ViewPager) tabs.getChildAt(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children too. Pages lie side by side, so at
            // 720 px width page 1 starts at left 720, and after selecting it `getScrollX` is 720.
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        return null;
    }

    /** Title of the first poster on the pager's current page, or null before it loads. */
    private static String firstTitle(Activity main) {
        View page = currentPage(main);
        if (page == null) return null;
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Reads the first laid-out child, which is position 0 while the grid is unscrolled.
        return grid.getChildCount() > 0 ? text(grid.getChildAt(0), R.id.txt_title) : null;
    }

    @Test
    public void backAsksToRateWhoseExitCloses() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        // Back does not finish the activity at once; it shows a rating dialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.setOwnerActivity(main);
        shadowOf(main.getMainLooper()).idle();
        StandIn.shoot(main, "main_back");
        // The dialog's exit action finishes MainActivity.
        dialog.findViewById(R.id.exit_txt).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerShowsTheSignInTextAndOpensSearchPrivacyAndTutorial() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(main.getMainLooper()).idle();
        StandIn.shoot(main, "main_drawer");
        // With no session the drawer shows its sign-in block.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_signin_wrapper).getVisibility());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // `performIdentifierAction` runs a menu item as if it were selected; each item starts one
        // intent.
        menu.performIdentifierAction(R.id.nav_search, 0);
        assertEquals(SearchActivity.class.getName(), nextStarted());
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewPrivayActivity.class.getName(), privacy.getComponent().getClassName());
        // Only the presence of the privacy link extra is checked, not its value.
        assertNotNull(privacy.getStringExtra("link"));
        menu.performIdentifierAction(R.id.nav_tutorial, 0);
        assertEquals(TutorialActivity.class.getName(), nextStarted());
    }

    @Test
    public void notificationPayloadOpensItsScreen() {
        // Type "custom list" with a JSON payload makes MainActivity start ListMoviesActivity
        // during setup, passing a ResultItem with that id.
        open(new Intent(app, MainActivity.class).putExtra("mediaType", "custom list")
                .putExtra("metaData", "{\"id\":\"5001\",\"name\":\"Stand-in Weekend Picks\"}"));
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ListMoviesActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("5001", ((ResultItem) list.getSerializableExtra("item")).getId());

        // Type "tv" with a numeric id opens the series detail screen instead.
        MainActivity main = open(new Intent(app, MainActivity.class).putExtra("mediaType", "tv").putExtra("metaData", "{\"id\":2001}"));
        assertEquals(SeriesDetailActivity.class.getName(), nextStarted());
        // Movies, then Home again: the payload is not routed a second time.
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Leaving Home and coming back rebuilds its content; the empty queue shows the payload was
        // not acted on again.
        bar.selectTabWithId(R.id.tab_movies);
        bar.selectTabWithId(R.id.tab_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Rotated: the restored Home does not route it again either.
        ActivityController<MainActivity> pushed = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("mediaType", "movie").putExtra("metaData", "{\"id\":\"1001\"}")).setup();
        assertEquals(MovieDetailActivity.class.getName(), nextStarted());
        // `recreate` rebuilds the activity with the same intent and its saved state; the queue
        // must stay empty after the one start above.
        pushed.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        open(new Intent(app, MainActivity.class).putExtra("mediaType", "normal")
                .putExtra("title", "New this week").putExtra("body", "Two new series").putExtra("image", ""));
        // Type "normal" starts no screen; it shows a dialog built from the title and body extras.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
