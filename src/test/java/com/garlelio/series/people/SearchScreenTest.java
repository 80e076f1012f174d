/*
 * Types a query into the search screen and checks each of its three pager tabs (movies, series,
 * people) against what StandIn.SERVER finds for that text. The helpers reach a tab's list through
 * the pager adapter's instantiateItem. They treat a page without a view, or a list without an
 * adapter, as zero results so the counts can be polled. Before building the activity, tests change
 * the people data: one removes a picture, the other adds namesakes to force a second result page.
 * Each tab is made current before its count is awaited, and each tap's started activity is read
 * off the application once.
 */
package com.garlelio.series.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.ProfileDetailActivity;
import com.garlelio.series.activity.SearchActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.utils.EditTextCustom;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The search screen: each tab shows what the stand-in finds for the typed text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchScreenTest {
    private static final Object SERVER = StandIn.SERVER;
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView results(ViewPager pager, int tab) {
        // The cast assumes every pager page is a Fragment. A page whose view is not created yet
        // makes this return null, not throw.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    private static int count(ViewPager pager, int tab) {
        RecyclerView list = results(pager, tab);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Row 0 must already be bound, otherwise findViewHolderForAdapterPosition gives null and the
     * click throws NullPointerException.
     */
    private static void tapFirst(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void typedTextIsSearchedInEachTabAndATapOpensTheResult() {
        // Removing profile_path from the record at index 4 leaves one person without a picture,
        // used by the rebinding check at the end of the test.
        StandIn.SERVER.data().getAsJsonArray("people").get(4).getAsJsonObject().remove("profile_path"); // Lina Park
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewpagersearch);
        ((EditTextCustom) activity.findViewById(R.id.search_anything)).setText("ar");

        // For "ar" the expected counts are three movies, one series and two people. Each count is
        // awaited only after its tab becomes current.
        StandIn.idleUntil(() -> count(pager, 0) == 3);
        StandIn.shoot(activity, "search-movies");
        tapFirst(results(pager, 0));
        assertEquals(MovieDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        pager.setCurrentItem(1, false);
        StandIn.idleUntil(() -> count(pager, 1) == 1);
        StandIn.shoot(activity, "search-series");
        tapFirst(results(pager, 1));
        assertEquals(SeriesDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        pager.setCurrentItem(2, false);
        StandIn.idleUntil(() -> count(pager, 2) == 2);
        StandIn.shoot(activity, "search-people");
        tapFirst(results(pager, 2));
        assertEquals(ProfileDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Bound to the first row, the person without a picture shows her name and opens nothing.
        RecyclerView.ViewHolder row = results(pager, 2).findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) results(pager, 2).getAdapter()).onBindViewHolder(row, 1);
        // The holder shown at row 0 is rebound to adapter position 1, the person without a
        // picture, so her row can be checked without scrolling.
        assertEquals("Lina Park", ((TextView) row.itemView.findViewById(R.id.actors)).getText().toString());
        row.itemView.performClick();
        // Null because the previous read emptied the queue and this click started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A new query rebuilds the pages: the movies tab now holds what the new text finds.
        ((EditTextCustom) activity.findViewById(R.id.search_anything)).setText("glass");
        // Two movie results for "glass", replacing the three for "ar", shows the pages were
        // rebuilt rather than appended to.
        StandIn.idleUntil(() -> count(pager, 0) == 2);
    }

    /** Eight people match: the first page's six, then the second page's two. */
    @Test
    public void peopleResultsGoOnToTheSecondPage() {
        // Adds seven deep copies of the first person with ids 3901 to 3907, giving eight records
        // with the same name that a search by that name all matches.
        JsonArray people = StandIn.SERVER.data().getAsJsonArray("people");
        JsonObject first = people.get(0).getAsJsonObject();
        for (int i = 1; i < 8; i++) {
            JsonObject namesake = first.deepCopy();
            namesake.addProperty("id", 3900 + i);
            people.add(namesake);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewpagersearch);
        ((EditTextCustom) activity.findViewById(R.id.search_anything)).setText(first.get("name").getAsString());
        pager.setCurrentItem(2, false);
        // Eight results can only appear once the second page's two rows have been appended after
        // the first page's six.
        StandIn.idleUntil(() -> count(pager, 2) == 8);
    }
}
