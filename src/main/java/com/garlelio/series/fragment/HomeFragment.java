/*
 * Builds the home screen: a banner chosen from stored flags, a notification payload from the
 * fragment arguments sent to a detail, list, store, web or dialog screen, and a vertical list of
 * category rows, each filled through MovieDiscoverViewModel. The loads form a chain. A successful
 * row whose genre matches code index 13 starts the popular people load, and each successful people
 * result starts the custom list load, so later sections appear only after earlier ones succeed.
 * The fragment is the click and row-load listener for every adapter and opens the matching
 * activity. All view access goes through the single binding field.
 */
package com.garlelio.series.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.Adapter.CustomListAdapter;
import com.garlelio.series.Adapter.HomeCategoryAdapter;
import com.garlelio.series.Adapter.MediaAdapter;
import com.garlelio.series.Adapter.PeopleAdapter;
import com.garlelio.series.activity.ListMoviesActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.MovieFeedActivity;
import com.garlelio.series.activity.PopularPeopleActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.activity.WebViewTest;
import com.garlelio.series.binding.HomeBinding;
import com.garlelio.series.pojo.HomeCategoryItem;
import com.garlelio.series.pojo.List.CustomList;
import com.garlelio.series.pojo.List.ResultItem;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.IntentHelper;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.CustomListViewModel;
import com.garlelio.series.viewmodel.MovieDiscoverViewModel;
import com.garlelio.series.viewmodel.PopularPeopleViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callbacks of three adapters so clicks and row-load requests come back here.
 */
public class HomeFragment extends Fragment implements MediaAdapter.OnMediaClickListener, CustomListAdapter.OnResultClickListener, HomeCategoryAdapter.OnItemActionListener, HomeCategoryAdapter.OnCategoryClickListener {
    /**
     * Reassigned on every onCreateView; later callbacks draw into whichever binding is current.
     */
    HomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeBinding.inflate(inflater, container, false);

        // Runs on each view creation, so the stored banner flag toggles once per creation (see
        // updateBanners).
        updateBanners();

        // Arguments persist across view recreation, so they are cleared once the payload is handled.
        handleNotificationPayload();
        if (getArguments() != null) getArguments().clear();

        // Only sets up the row list here; each row asks for its data later through onItemAction.
        loadHomeCategories();

        // Refresh rebuilds all rows. The spinner stops when the row matching genre code index 13
        // succeeds, or when a row fails.
        binding.swipeContainer.setOnRefreshListener(this::reloadHomeCategories);
        // Spinner colors cycle through these two resources while refreshing.
        binding.swipeContainer.setColorSchemeResources(R.color.underlining,
                R.color.colorPrimary);

        binding.seeAllPopular.setOnClickListener(this::onPopularPeopleClick);
        binding.inviteTxt.setOnClickListener(this::onShareClick);
        binding.updateTxt.setOnClickListener(this::onRateClick);
        binding.followInsta.setOnClickListener(this::onInstagramClick);

        return binding.getRoot();
    }

    private void onPopularPeopleClick(View view) {
        startActivity(new Intent(requireActivity(), PopularPeopleActivity.class));
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onRateClick(View view) {
        openPlayStore();
    }

    private void onInstagramClick(View view) {
        openInstagram();
    }

    /**
     * Builds a new adapter, so every row requests its data again.
     */
    private void reloadHomeCategories() {
        loadHomeCategories();
    }

    /**
     * The order of items is the order of rows. The two trending rows use category tv or movie,
     * subCategory trending, page 1, window day and a null genre. Each genre row uses the same
     * index in movie_genre_list for its title and in movie_genre_code for its genre, at indices 0,
     * 2, 10, 13 and 16. The two arrays must therefore line up and hold at least 17 entries.
     */
    private void loadHomeCategories() {
        List<HomeCategoryItem> items = new ArrayList<>();
        items.add(new HomeCategoryItem("Daily trending series", "tv", "trending", 1, "day", null));
        items.add(new HomeCategoryItem("Daily trending movies", "movie", "trending", 1, "day", null));

        items.add(new HomeCategoryItem(requireContext().getResources().getStringArray(R.array.movie_genre_list)[0],
                "movie", null, 1, null, requireContext().getResources().getStringArray(R.array.movie_genre_code)[0]));
        items.add(new HomeCategoryItem(requireContext().getResources().getStringArray(R.array.movie_genre_list)[2],
                "movie", null, 1, null, requireContext().getResources().getStringArray(R.array.movie_genre_code)[2]));
        items.add(new HomeCategoryItem(requireContext().getResources().getStringArray(R.array.movie_genre_list)[10],
                "movie", null, 1, null, requireContext().getResources().getStringArray(R.array.movie_genre_code)[10]));
        items.add(new HomeCategoryItem(requireContext().getResources().getStringArray(R.array.movie_genre_list)[13],
                "movie", null, 1, null, requireContext().getResources().getStringArray(R.array.movie_genre_code)[13]));
        items.add(new HomeCategoryItem(requireContext().getResources().getStringArray(R.array.movie_genre_list)[16],
                "movie", null, 1, null, requireContext().getResources().getStringArray(R.array.movie_genre_code)[16]));

        binding.movieCategoryRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // This fragment is passed twice, as both the item-action listener and the category-click
        // listener.
        HomeCategoryAdapter adapter = new HomeCategoryAdapter(items, this, this);
        binding.movieCategoryRecycler.setAdapter(adapter);
    }

    /**
     * Sends the notification payload by its mediaType, ignoring case. movie and tv parse metaData
     * as Movie JSON and open the detail screen. openUrl treats metaData as a link or a package id.
     * custom list parses a ResultItem. normal shows title, body and image in a dialog. Any other
     * value does nothing.
     */
    private void handleNotificationPayload() {
        try {
            Bundle bundle = getArguments();
            Logger.log("HomeFragment", bundle.getString("title") + " --------- " + bundle.getString("body") + " ****** " + bundle.getString("image") + " ^^^^^ " + bundle.getString("mediaType") + " &&&&& " + bundle.getString("jsonString"));
            // With no arguments or no mediaType this line throws, and the empty catch below ends
            // the method, so the screen opens with no extra action.
            if (bundle.getString("mediaType").equalsIgnoreCase("movie")) {
                MovieDetailActivity.launch(requireContext(), new Gson().fromJson(bundle.getString("metaData"), Movie.class));
            } else if (bundle.getString("mediaType").equalsIgnoreCase("tv")) {
                SeriesDetailActivity.start(requireContext(), new Gson().fromJson(bundle.getString("metaData"), Movie.class));
            } else if (bundle.getString("mediaType").equalsIgnoreCase("openUrl")) {
                String urlToLoad = bundle.getString("metaData");
                Logger.log("urlToLoad", urlToLoad);
                // metaData containing the Instagram address opens through IntentHelper. Otherwise,
                // text containing com. is taken as a package id, so com.example.app opens that
                // app's store page. Anything else goes to WebViewTest under the extra link.
                if (urlToLoad.contains("https://www.instagram.com")) {
                    IntentHelper.openUrl(requireContext(), bundle.getString("metaData"));
                } else if (urlToLoad.contains("com.")) {
                    // The market scheme needs a store app. Without one, ActivityNotFoundException
                    // falls back to the web store page for the same id.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + bundle.getString("metaData"))));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + bundle.getString("metaData"))));
                    }
                } else {
                    startActivity(new Intent(requireContext(), WebViewTest.class).putExtra("link", urlToLoad));
                }
            } else if (bundle.getString("mediaType").equalsIgnoreCase("custom list")) {
                Intent intent = new Intent(requireContext(), ListMoviesActivity.class);
                // Uses the same item extra key as onResultClick, so ListMoviesActivity receives
                // both paths alike.
                intent.putExtra("item", new Gson().fromJson(bundle.getString("metaData"), ResultItem.class));
                startActivity(intent);
            }else if (bundle.getString("mediaType").equalsIgnoreCase("normal")){
                DialogUtils.showNotificationDialog(requireContext(),
                        bundle.getString("title"),bundle.getString("body"),bundle.getString("image"));
            }
        } catch (Exception e) {
        }
    }



    /**
     * When UPDATE_AVAILABLE is set, only the update view is shown and the Instagram flag is left
     * as it is. Otherwise the flag alternates: false (the default) shows the invite banner and
     * stores true, and the next creation shows the follow banner and stores false. Invite and
     * follow therefore take turns, starting with invite.
     */
    private void updateBanners() {
        Boolean updateAvailable = new PreferenceStore<Boolean>(requireContext()).get("UPDATE_AVAILABLE", false);
        if (updateAvailable) {
            binding.updateView.setVisibility(View.VISIBLE);
        } else {
            Boolean showFollowInsta = new PreferenceStore<Boolean>(requireContext()).get("INSTA_BANNER_SHOW", false);
            if (showFollowInsta) {
                binding.followInsta.setVisibility(View.VISIBLE);
                binding.inviteView.setVisibility(View.GONE);
                new PreferenceStore<Boolean>(requireContext()).put("INSTA_BANNER_SHOW", false);
            } else {
                binding.followInsta.setVisibility(View.GONE);
                binding.inviteView.setVisibility(View.VISIBLE);
                new PreferenceStore<Boolean>(requireContext()).put("INSTA_BANNER_SHOW", true);
            }
        }
    }

    /**
     * The analytics event is logged before the link opens, whether or not the link succeeds.
     */
    public void openInstagram() {
        new AnalyticsTracker(requireContext()).logFollowInsta();
        IntentHelper.openUrl(requireContext(), "https://www.instagram.com/example.account/");
    }

    /**
     * Called with page 1 from showCategoryItems. The ViewModel is scoped to this fragment, and
     * results arrive in handlePeopleResult.
     */
    public void loadPopularPeople(int pageNumber) {
        PopularPeopleViewModel viewModel = ViewModelProviders.of(this).get(PopularPeopleViewModel.class);
        viewModel.loadPopularPeople(pageNumber);
        viewModel.getPopularPeople().observe(this, this::handlePeopleResult);
    }


    public void shareApp() {
        new AnalyticsTracker(requireContext()).logInviteFriend();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link is built from the running package name, so it follows the build's
        // application id.
        share.putExtra(Intent.EXTRA_TEXT, "Download Pocket Series app to watch HD movies and tv episodes from https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
        startActivity(share);
    }

    /**
     * Category is the row's category given to MediaAdapter. Only tv opens series details, and any
     * other value, movie included, opens movie details.
     */
    @Override
    public void onMediaClick(Movie movie, String category) {
        if (category.equalsIgnoreCase("tv")) {
            SeriesDetailActivity.start(requireContext(), movie);
        } else {
            MovieDetailActivity.launch(requireContext(), movie);
        }
    }

    @Override
    public void onResultClick(ResultItem item) {
        Intent intent = new Intent(requireContext(), ListMoviesActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    /**
     * Called by HomeCategoryAdapter for a row. The lambda captures this row's item and views, so a
     * result is drawn into the row that asked for it.
     */
    @Override
    public void onItemAction(HomeCategoryItem item, RecyclerView recyclerView, View rowView) {
        MovieDiscoverViewModel viewModel = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        viewModel.discoverMovies(item.getCategory(), item.getSubCategory(), item.getPageNumber(), item.getWindowTime(), item.getGenre());
        viewModel.getMovies().observe(this, res -> showCategoryItems(rowView, recyclerView, item, res));
    }

    /**
     * SUCCESS makes the row visible and fills it horizontally, and the first success of any row
     * hides the shared progress bar. Both error statuses hide the bar, stop the refresh spinner
     * and show a dialog. Any other status, such as LOADING or ERROR, changes nothing.
     */
    private void showCategoryItems(View rowView, RecyclerView recyclerView, HomeCategoryItem item, Resource<List<Movie>> movies) {
        switch (movies.status) {
            case SUCCESS:
                rowView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                MediaAdapter adapter = new MediaAdapter(this, movies.data, item.getCategory());
                recyclerView.setAdapter(adapter);
                // Trending rows have a null genre and skip this. Of the successes, only the row
                // matching genre code index 13 stops the refresh spinner and starts the people load.
                // The people and custom list sections depend on that row succeeding.
                if (item.getGenre() != null && item.getGenre().equalsIgnoreCase(requireContext().getResources().getStringArray(R.array.movie_genre_code)[13])) {
                    binding.swipeContainer.setRefreshing(false);
                    loadPopularPeople(1);
                }
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
                DialogUtils.showServerUnavailableDialog(requireContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
                DialogUtils.showNoInternetDialog(requireContext());
                break;
        }
    }

    /**
     * Loads one custom list by a fixed id, and the result goes to handleCustomListResult. Reached
     * only through showPeople.
     */
    private void loadCustomList() {
        CustomListViewModel customListViewModel = ViewModelProviders.of(this).get(CustomListViewModel.class);
        customListViewModel.loadCustomList("566428f6c3a3682bcd007d1b");
        customListViewModel.getCustomList().observe(this, this::handleCustomListResult);
    }

    /**
     * Only SUCCESS draws the list; LOADING and ERROR are ignored.
     */
    private void handleCustomListResult(Resource<CustomList> customListResource) {
        switch (customListResource.status) {
            case SUCCESS:
                showCustomList(customListResource.data);
                break;
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(requireContext());
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(requireContext());
                break;
        }
    }

    /**
     * A null list leaves the wrapper's visibility untouched. Exceptions while setting up the
     * adapter are printed and the section is skipped.
     */
    public void showCustomList(CustomList list) {
        if (list != null) {
            try {
                binding.customListWrapper.setVisibility(View.VISIBLE);
                binding.customListRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                // Nested scrolling is turned off so this horizontal list does not join in the
                // parent's nested scrolling.
                binding.customListRecycler.setNestedScrollingEnabled(Boolean.FALSE);
                CustomListAdapter adapter = new CustomListAdapter(list, this);
                binding.customListRecycler.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Trending rows pass a null genre with window day, and genre rows pass their genre code with a
     * null window.
     */
    @Override
    public void onCategoryClick(HomeCategoryItem item) {
        MovieFeedActivity.start(requireContext(), item.getTitle(), item.getGenre(), item.getCategory(), item.getWindowTime());
    }

    /**
     * Uses the same market-then-web fallback as the notification path, here for this app's own
     * package.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireContext().getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
        }
    }

    /**
     * loadCustomList runs whether or not the list was shown, even after an exception, so every
     * people result triggers one custom list load.
     */
    public void showPeople(List<Result> resultList) {
        try {
            if (resultList != null) {
                binding.popularPeopleWrapper.setVisibility(View.VISIBLE);
                binding.recyclerViewPeople.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                PeopleAdapter adapter = new PeopleAdapter(requireContext(), resultList, R.layout.people_single_circular_item);
                binding.recyclerViewPeople.setAdapter(adapter);
            }
            loadCustomList();
        } catch (Exception e) {
            loadCustomList();
        }
    }

    /**
     * Only SUCCESS reaches showPeople, so after a server or internet error the custom list is
     * never loaded.
     */
    private void handlePeopleResult(Resource<List<Result>> listResource) {
        switch (listResource.status) {
            case SUCCESS:
                showPeople(listResource.data);
                break;
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(requireContext());
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(requireContext());
                break;
        }
    }

}
