/*
 * Shows a person's credits as a poster grid and opens the matching detail screen on tap.
 * onCreateView reads the profile id and credit type from the arguments, then starts loading
 * through a view model. After that, mediaType is converted from the credit type to "movie" or
 * "tv". Each emitted Resource is rendered by renderState, which switches the progress, empty and
 * error views. onMovieClick uses the shared mediaType field to choose between movie and series
 * detail screens.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.R;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.binding.ActorMediaBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.PersonCreditsViewModel;

import java.util.List;

public class ProfileCreditsFragment extends Fragment implements MediaPosterAdapter.OnMovieClickListener {

    ActorMediaBinding binding;
    /**
     * mediaType first holds the raw credit-type argument, then the converted "movie" or "tv"
     * value. A click may overwrite it with a movie's own media type.
     */
    private String mediaType, profileId;

    public ProfileCreditsFragment() {
    }

    /**
     * Maps each load status to the UI. LOADING shows the progress layout. SUCCESS hides it and
     * builds a fresh grid with a new adapter over the returned list. NO_RESULT reveals the empty
     * layout. The two error statuses hide progress and show a dialog.
     */
    private void renderState(Resource<List<Movie>> listResource) {

        switch (listResource.status) {
            case LOADING:
                binding.progressLayout.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                binding.progressLayout.setVisibility(View.GONE);
                // The column count comes from the spanCount integer resource, so it can differ by
                // device configuration.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources()
                        .getInteger(R.integer.spanCount));
                binding.movieRecycler.setHasFixedSize(true);
                binding.movieRecycler.setLayoutManager(gridLayoutManager);

                MediaPosterAdapter movieAdapter = new MediaPosterAdapter(listResource.data, this);
                binding.movieRecycler.setAdapter(movieAdapter);

                break;

            case NO_RESULT:
                binding.progressLayout.setVisibility(View.GONE);
                binding.noResultLayout.setVisibility(View.VISIBLE);
                break;

            case SERVER_ERROR:
                binding.progressLayout.setVisibility(View.GONE);
                DialogUtils.showServerUnavailableDialog(getContext());
                break;

            case INTERNET_ERROR:
                binding.progressLayout.setVisibility(View.GONE);
                DialogUtils.showNoInternetDialog(getContext());
                break;
        }
    }

    public void observeCredits() {

        // The view model is scoped to this fragment, so it lives across configuration changes of
        // the fragment.
        PersonCreditsViewModel creditsViewModel = androidx.lifecycle.ViewModelProviders.of(this)
                .get(PersonCreditsViewModel.class);

        // loadCredits runs before the observer is attached, and while mediaType still holds the
        // raw credit type from the arguments.
        creditsViewModel.loadCredits(mediaType, profileId);

        creditsViewModel.getMovies()
                .observe(this, listResource -> renderState(listResource));
    }

    @Override
    public void onMovieClick(Movie movie) {
        // A non-null media type on the tapped item replaces the field's value. It therefore also
        // affects later clicks on items whose type is null.
        if(movie.getMediaType()!=null)
            mediaType = movie.getMediaType();

        // "movie", matched ignoring case, opens the movie detail screen. Any other value,
        // including "tv", opens the series detail screen.
        if (mediaType.equalsIgnoreCase("movie"))
            MovieDetailActivity.launch(getContext(), movie);
        else
            SeriesDetailActivity.start(getContext(), movie);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActorMediaBinding.inflate(inflater, container, false);
        profileId = getArguments().getString("profileID");
        mediaType = getArguments().getString("mediaType");
        observeCredits();

            // This conversion happens after observeCredits has already passed the raw value along.
            // Example: "movie_credits" becomes "movie", and any other value, such as "tv_credits",
            // becomes "tv".
            mediaType = mediaType.equalsIgnoreCase("movie_credits") ? "movie" : "tv";
        return binding.getRoot();
    }
}
