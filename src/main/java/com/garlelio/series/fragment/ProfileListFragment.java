/*
 * Shows one tab of a user's account lists, such as watchlist, favourites, rated or
 * recommendations, for either movies or TV, with endless paging. onCreateView picks the list from
 * the fragmentName and position arguments and requests page 1. AccountMoviesLoader reports back
 * through the callback methods. A scroll listener requests later pages with the same list and
 * media type. The first page replaces the list and adapter, and later pages are appended to the
 * shared movies list.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.api.AccountMoviesLoader;
import com.garlelio.series.binding.FragmentUserMoviesTvBinding;
import com.garlelio.series.callback.MovieListActionCallback;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ProfileListFragment extends Fragment implements MovieListActionCallback {

    /**
     * Shared with the adapter after showMovies. Later pages are appended to this same list object,
     * and the adapter is notified of the change.
     */
    List<Movie> movies = new ArrayList<>();
    /**
     * Tab index from the arguments: 0 selects the movie variant and 1 selects TV. Other values
     * load nothing.
     */
    int position;
    com.garlelio.series.Adapter.MovieListAdapter mediaAdapter;
    FragmentUserMoviesTvBinding binding;
    String fragmentName;

    public ProfileListFragment() {
    }



    /**
     * isNewList true rebuilds the adapter over the given list. Otherwise the items are appended
     * and the existing adapter is refreshed. That path needs mediaAdapter to have been created by
     * an earlier first page.
     */
    public void addMovies(List<Movie> movies, boolean isNewList, String mediaType) {
        if (isNewList)
            showMovies(movies, mediaType);
        else {
            this.movies.addAll(movies);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts one request. The loader is given this fragment as its callback and the progress bar
     * to manage, and it receives spanCount. The grid's own column count is set separately in
     * onCreateView.
     */
    public void loadPage(int pageNumber, String list, String mediaType, boolean isFirstPage, Integer spanCount) {
        new AccountMoviesLoader(getActivity(), pageNumber, isFirstPage,
                this, binding.llProgressBar, list, mediaType, spanCount).loadList();

    }

    public void showMovies(List<Movie> movies, String mediaType) {
        // The list passed in becomes the backing list, so later addAll calls modify that object.
        this.movies = movies;

        mediaAdapter = new com.garlelio.series.Adapter.MovieListAdapter(getContext(), this.movies,mediaType);
        // Stable ids let the RecyclerView keep item views matched to the same items across
        // notifyDataSetChanged.
        mediaAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(mediaAdapter);

    }

    @Override
    public void onMoviesLoaded(List<Movie> movies, boolean isNewList, String mediaType){
        addMovies(movies, isNewList,mediaType);
    }

    @Override
    public void onNoResults(){
        binding.noResultRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNotLoggedIn(){
        // Hides progress and shows the logged-out layout instead of any list.
        binding.llProgressBar.setVisibility(View.GONE);
        binding.logoutRl.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserMoviesTvBinding.inflate(inflater, container, false);
        position = getArguments().getInt("position");
        fragmentName = getArguments().getString("fragmentName");

        // Each name check runs independently, and matching ignores case. Watchlist, Favourites and
        // Rated send "movies" with 3 as spanCount. Recommendations sends "movie" with 4. Example:
        // fragmentName "rated" with position 1 calls loadPage(1, "rated", "tv", true, 3).
        if (fragmentName.equalsIgnoreCase("Watchlist")) {
            switch (position) {
                case 0:
                    loadPage(1, "watchlist", "movies", true,3);
                    break;
                case 1:
                    loadPage(1, "watchlist", "tv", true,3);
                    break;
            }
        }

        if (fragmentName.equalsIgnoreCase("Favourites")) {

            switch (position) {
                case 0:
                    loadPage(1, "favorite", "movies", true,3);
                    break;
                case 1:
                    loadPage(1, "favorite", "tv", true,3);
                    break;
            }
        }

        if (fragmentName.equalsIgnoreCase("Rated")) {

            switch (position) {
                case 0:
                    loadPage(1, "rated", "movies", true,3);
                    break;
                case 1:
                    loadPage(1, "rated", "tv", true,3);
                    break;
            }
        }

        if (fragmentName.equalsIgnoreCase("Recommendations")) {
            switch (position) {
                case 0:
                    loadPage(1, "recommendations", "movie", true,4);
                    break;
                case 1:
                    loadPage(1, "recommendations", "tv", true,4);
                    break;
            }
        }

        // The grid always uses 3 columns here, whatever spanCount was passed to the loader.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        {
            // The listener reports a page number, and this code asks for page + 1. Page 1 itself
            // is requested in onCreateView with isFirstPage true. Later requests pass false, so
            // results are appended through addMovies.
            binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {

                    // These checks repeat the name and position mapping from onCreateView, so a
                    // change to one list must be made in both places.
                    if (fragmentName.equalsIgnoreCase("Watchlist")) {
                        switch (position) {
                            case 0:
                                loadPage(page + 1, "watchlist", "movies", false,3);
                                break;
                            case 1:
                                loadPage(page + 1, "watchlist", "tv", false,3);
                                break;
                        }
                    }

                    if (fragmentName.equalsIgnoreCase("Favourites")) {
                        switch (position) {
                            case 0:
                                loadPage(page + 1, "favorite", "movies", false,3);
                                break;
                            case 1:
                                loadPage(page + 1, "favorite", "tv", false,3);
                                break;
                        }
                    }

                    if (fragmentName.equalsIgnoreCase("Rated")) {
                        switch (position) {
                            case 0:
                                loadPage(page + 1, "rated", "movies", false,3);
                                break;
                            case 1:
                                loadPage(page + 1, "rated", "tv", false,3);
                                break;
                        }
                    }

                    if (fragmentName.equalsIgnoreCase("Recommendations")) {
                        switch (position) {
                            case 0:
                                loadPage(page + 1, "recommendations", "movie", false,4);
                                break;
                            case 1:
                                loadPage(page + 1, "recommendations", "tv", false,4);
                                break;
                        }
                    }
                }
            });
        }
        return binding.getRoot();
    }
}
