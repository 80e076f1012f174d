/*
 * Drives the people screens in Robolectric against StandIn.SERVER: the popular-people grid, the
 * profile screen its rows open, the image gallery, and the dialog for a failed call. Each test
 * builds an activity and polls until a list reaches an expected size. It then taps rows and checks
 * which activity the application was asked to start, building that activity from the recorded
 * intent when the test goes on into it. nextStarted consumes the recorded start, so each read sees
 * a different intent. Tests that change StandIn data or stored preferences do so before any
 * activity is built, so the screens read the changed answers.
 */
package com.garlelio.series.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.ImageGalleryActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.PopularPeopleActivity;
import com.garlelio.series.activity.ProfileDetailActivity;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Popular people, a person's profile with its tabs, and the image gallery, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleScreensTest {
    /**
     * Base URL that the cast-row and gallery tests prefix to image paths.
     */
    private static final String SERVER = StandIn.SERVER.url();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns 0 while the list has no adapter yet, so it can be polled before the first response
     * is bound.
     */
    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Precondition: row 0 must already be laid out. findViewHolderForAdapterPosition gives null
     * for an unbound position and the click then throws NullPointerException, which is why callers
     * first wait for a count.
     */
    private static void tapFirst(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so this throws NullPointerException if
     * nothing was started since the last read.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void popularPersonOpensTheProfileWithItsInfoAndCreditsTabs() {
        // Stores the StandIn metadata object, as a JSON string, under METADATA before anything is
        // built; profileWithoutStoredMetadataListsKnownFor leaves this preference unset to cover
        // the other case.
        new PreferenceStore<String>(app).put("METADATA", StandIn.SERVER.data().get("metadata").toString());
        PopularPeopleActivity people = Robolectric.buildActivity(PopularPeopleActivity.class).setup().visible().get();
        // Waiting for exactly six bound rows means the screenshot and the progress-bar check see
        // the finished grid rather than a partly filled one.
        StandIn.idleUntil(() -> count(people, R.id.recycler_view) == 6);
        StandIn.shoot(people, "people-grid");
        assertEquals(View.GONE, people.findViewById(R.id.progress_bar).getVisibility());

        tapFirst(people, R.id.recycler_view);
        // Read directly rather than through nextStarted because the intent's extras are handed on
        // to build ProfileDetailActivity below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), intent.getComponent().getClassName());

        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().visible().get();
        // Two pictures in the profile image strip is the signal that the profile answer has
        // arrived, so the name, birth place and social rows are filled by the time they are
        // asserted.
        StandIn.idleUntil(() -> count(profile, R.id.profile_img_recycler) == 2);
        assertEquals("Mara Ellison", text(profile, R.id.profile_name));
        assertEquals("Birth Place: Halifax, Nova Scotia, Canada", text(profile, R.id.birth_place_txt));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.twitter_icon_ll).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.known_for).getVisibility());
        StandIn.shoot(profile, "profile-info");

        tapFirst(profile, R.id.profile_img_recycler);
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets the whole image list of the profile, two URLs, matching the two-item
        // strip counted above.
        assertEquals(2, gallery.getStringArrayListExtra("imageUrls").size());

        ((ViewPager) profile.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The credits list is counted only after the pager has been switched to page 1 without
        // animation, since that page's rows appear only once it is shown.
        StandIn.idleUntil(() -> count(profile, R.id.movie_recycler_view) > 0);
        StandIn.shoot(profile, "profile-credits");
        tapFirst(profile, R.id.movie_recycler_view);
        assertEquals(MovieDetailActivity.class.getName(), nextStarted());
    }

    /** With no METADATA stored yet (no splash run), nothing is filtered out of known for. */
    @Test
    public void profileWithoutStoredMetadataListsKnownFor() {
        PopularPeopleActivity people = Robolectric.buildActivity(PopularPeopleActivity.class).setup().visible().get();
        StandIn.idleUntil(() -> count(people, R.id.recycler_view) == 6);
        tapFirst(people, R.id.recycler_view);
        // Built with setup() but not visible(): the known-for checks read visibility and adapter
        // size, which need no drawn layout.
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.known_for).getVisibility());
        // Three known-for entries: with no METADATA stored, every entry stays.
        assertEquals(3, count(profile, R.id.known_for_recycler));
    }

    @Test
    public void aFailingPopularPeopleCallShowsTheServerDialog() {
        // JsonObject.add with an existing key replaces the whole people array, so this test alone
        // sees the failing answer.
        StandIn.SERVER.data().add("people", JsonNull.INSTANCE); // the server answers 500
        PopularPeopleActivity people = Robolectric.buildActivity(PopularPeopleActivity.class).setup().visible().get();
        // The dialog appears only after the failed call returns, so the test polls for it instead
        // of checking right after setup.
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.server_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // count gives 0 here whether the adapter is empty or was never set.
        assertEquals(0, count(people, R.id.recycler_view));
    }

    /** A cast row opens the profile with id, name and pictures only; a death day gives the age then. */
    @Test
    public void profileFromACastRowShowsTheAgeAtDeath() {
        // Builds by hand only the extras a cast row passes. The null profileBackground is cast to
        // String so putExtra resolves to the String overload.
        Intent intent = new Intent(app, ProfileDetailActivity.class)
                .putExtra("profileId", "3004").putExtra("profileName", "Henrik Dahl")
                .putExtra("profilePicLink", SERVER + "/image.tmdb.org/t/p/w185/p3004.jpg")
                .putExtra("profileBackground", (String) null);
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> count(profile, R.id.profile_img_recycler) == 2);
        // The age in brackets is counted up to the death date. 2020 − 1941 = 79, and April 17
        // comes before December 1, so one is taken off: 78.
        assertEquals("Born on: 1941-12-01 (78)", text(profile, R.id.born_txt));
        assertEquals("Died on: 2020-04-17", text(profile, R.id.death_txt));
        // GONE rather than INVISIBLE, so the missing row takes up no space in the layout.
        assertEquals(View.GONE, profile.findViewById(R.id.fb_icon_ll).getVisibility());
    }

    @Test
    public void galleryOpensAtTheGivenImageAndCountsPages() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(SERVER + "/image.tmdb.org/t/p/w780/p3001.jpg",
                SERVER + "/image.tmdb.org/t/p/w780/p3001_2.jpg", SERVER + "/image.tmdb.org/t/p/w780/p3002.jpg"));
        // The position extra is the string "1", not an int. The pager opens on index 1, and the
        // label reads "2 of 3" because it counts from one.
        Intent intent = new Intent(app, ImageGalleryActivity.class).putExtra("position", "1").putExtra("imageUrls", urls);
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().visible().get();
        ViewPager pager = gallery.findViewById(R.id.gallery_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 3", text(gallery, R.id.position_txt));
        StandIn.shoot(gallery, "gallery");
        // Moving to the last index, 2, must update the label to "3 of 3", so the label follows
        // page changes and not just the starting position.
        pager.setCurrentItem(2, false);
        assertEquals("3 of 3", text(gallery, R.id.position_txt));
    }
}
