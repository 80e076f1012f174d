/*
 * Shows the episodes of one season and starts streaming for a tapped episode. The arguments supply
 * the ids, title, genre, image and season. onCreateView loads the season through SeasonViewModel
 * and draws it with SeasonEpisodeAdapter, which calls back onEpisodeClick. When the fragment
 * becomes visible to the user, the host, cast to SeasonCallback in onAttach, receives the season
 * shortly after. A tap on a released episode outside season 0 may show a stream check dialog, then
 * loads a local stream and passes it to StreamingListActivity in one of three modes, or shows a
 * busy toast.
 */
package com.garlelio.series.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlelio.series.Adapter.SeasonEpisodeAdapter;
import com.garlelio.series.activity.StreamingListActivity;
import com.garlelio.series.binding.EpisodeBinding;
import com.garlelio.series.callback.SeasonCallback;
import com.garlelio.series.callback.StateCallback;
import com.garlelio.series.pojo.Streaming.LocalStream;
import com.garlelio.series.pojo.tvdetail.Episode;
import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.DateUtils;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.viewmodel.LocalStreamViewModel;
import com.garlelio.series.viewmodel.SeasonViewModel;

public class SeasonFragment extends Fragment implements SeasonEpisodeAdapter.EpisodeClickListener {
    /**
     * Set in onAttach by casting the host, so a host that is not a SeasonCallback throws
     * ClassCastException there.
     */
    SeasonCallback seasonListener;
    EpisodeBinding binding;
    /**
     * The season_no argument is passed to StreamingListActivity. The zero check and the stream
     * request use season.getSeasonNumber() instead.
     */
    String seasonNumber;
    Season season;
    String tmdbId;
    String imdbId;
    String title;
    /**
     * The last tapped episode, read later by the dialog callbacks, loadStreams and openStream.
     */
    Episode episode;
    /**
     * Replaced on every LOADING status; dismissProgress only affects the latest instance.
     */
    ProgressDialog progressDialog;
    String image, genre;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Logger.log("showing", "https://api.themoviedb.org/3/tv/" + tmdbId + "/season/" + seasonNumber);
            try {
                // A Handler on the current thread's looper runs the callback 100 ms later, so it
                // reads the season field as it is then, not now.
                new Handler().postDelayed(this::notifySeasonSelected, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private void notifySeasonSelected() {
        seasonListener.onSeason(season);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log("name", context.getClass().getSimpleName());
        seasonListener = (SeasonCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EpisodeBinding.inflate(inflater, container, false);

        // getArguments() must be non-null here, or onCreateView throws.
        seasonNumber = getArguments().getString("season_no");
        season = (Season) getArguments().getSerializable("season");
        tmdbId = getArguments().getString("tmdb_id");
        title = getArguments().getString("title");
        imdbId = getArguments().getString("imdb_id");

        this.genre = this.getArguments().getString("genre");
        this.image = this.getArguments().getString("image");
        SeasonViewModel seasonViewModel = ViewModelProviders.of(this).get(SeasonViewModel.class);
        // The season is fetched by tmdbId and the season_no argument, and the result goes to
        // handleSeasonResult.
        seasonViewModel.loadSeason(tmdbId, seasonNumber);
        seasonViewModel.getSeason().observe(this, this::handleSeasonResult);

        return binding.getRoot();
    }

    /**
     * dismissProgress is null-checked, so it is safe before any stream dialog exists. LOADING and
     * ERROR are ignored.
     */
    private void handleSeasonResult(Resource<Season> resource) {
        switch (resource.status) {
            case SUCCESS:
                dismissProgress();
                showEpisodes(resource.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogUtils.showServerUnavailableDialog(requireContext());
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogUtils.showNoInternetDialog(requireContext());
                break;
        }

    }

    public void showEpisodes(Season season) {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.episodeRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        SeasonEpisodeAdapter seasonEpisodeAdapter = new SeasonEpisodeAdapter(season, this);
        binding.episodeRecycler.setAdapter(seasonEpisodeAdapter);
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        // Two rules must pass: the season number string is not 0, and DateUtils reports the air
        // date as released. Failing either shows the same toast.
        this.episode = episode;
        if (!season.getSeasonNumber().equalsIgnoreCase("0"))
            if (new DateUtils().isReleased(episode.getAirDate())) {
                showStreamDialog();
            } else {
                Toast.makeText(requireContext(), "Could not find the specific episode.", Toast.LENGTH_SHORT).show();
            }
        else {
            Toast.makeText(requireContext(), "Could not find the specific episode.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showStreamDialog() {
        // With SERIES_STREAMING unset or false, a tap does nothing: no dialog, no load and no
        // analytics.
        Boolean seriesStreaming =  new PreferenceStore<Boolean>(requireContext()).get("SERIES_STREAMING", false);
        if (!seriesStreaming) {
            return;
        } else {
            // showCountDown holds while fewer than three dialogs have ended through onStop, so a
            // count of 2 gives true and 3 gives false. onStop stores the count read here plus one,
            // then loads. onStart loads without counting.
            int count = new PreferenceStore<Integer>(requireContext()).get("ALERT_DIALOG_COUNT", 0);
            Boolean showCountDown = count < 3;
            DialogUtils.showStreamCheckDialog(requireContext(), showCountDown, new StateCallback() {
                @Override
                public void onStart()  {
                    loadStreams();
                }

                @Override
                public void onStop() {
                    new PreferenceStore<Integer>(requireContext()).put("ALERT_DIALOG_COUNT", count+1);
                    loadStreams();
                }
            });
            // Logged as soon as the dialog is shown, before either callback runs. Episode Pilot in
            // season 1 as episode 1 gives Pilot S1E1.
            new AnalyticsTracker(requireContext()).logStreamOnlineSeries("Series", episode.getName() + " S" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber(), requireContext());
        }
    }

    private void loadStreams() {
        // ViewModelProviders.of(this) returns the same ViewModel for this fragment, but each load
        // gives it a new LiveData, so each observer sees its own load only.
        LocalStreamViewModel localStreamViewModel = ViewModelProviders.of(this).get(LocalStreamViewModel.class);
        localStreamViewModel.loadLocalStream("series", "tmdb", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());
        localStreamViewModel.getLocalStream().observe(this, this::handleStreamResult);
    }

    /**
     * A new dialog is built on every call, and a failed show is swallowed so the load goes on
     * without it.
     */
    private void showProgress(String message) {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void handleStreamResult(Resource<LocalStream> localStreamResource) {
        switch (localStreamResource.status) {
            case LOADING:
                showProgress("Loading");
                break;
            case SUCCESS:
                dismissProgress();
                openStream(localStreamResource.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogUtils.showServerUnavailableDialog(requireContext());
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogUtils.showNoInternetDialog(requireContext());
                break;
            // ERROR also goes to openStream, whose first branch sends an error stream to the built
            // spider URL.
            case ERROR:
                dismissProgress();
                openStream(localStreamResource.data);
                break;
        }
    }

    /**
     * An error, or a spider result with no URL, opens a built spider URL with no id and both flags
     * false. A URL marked available opens it with flags true and false, and a URL not available
     * uses true and true. With no error, no spider and no URL, a busy toast is shown.
     */
    public void openStream(LocalStream localStream) {
        dismissProgress();
        if (localStream.getError() || (localStream.getMessage().getIsSpider() && localStream.getMessage().getUrl() == null)) {
            StreamingListActivity.start(requireContext(), AppUtils.buildVideoSpiderUrl(requireContext(), "series", imdbId, tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber()), null, tmdbId, imdbId, title, "series", seasonNumber, episode.getEpisodeNumber(), false, false, genre, image, episode.getAirDate());
        } else if (localStream.getMessage().getUrl() != null && localStream.getMessage().getIsAvaliable()) {
            StreamingListActivity.start(requireContext(), localStream.getMessage().getUrl(), localStream.getMessage().getId(), tmdbId, imdbId, title, "series", seasonNumber, episode.getEpisodeNumber(), true, false, genre, image, episode.getAirDate());
        } else if (localStream.getMessage().getUrl() != null && !localStream.getMessage().getIsAvaliable()) {
            StreamingListActivity.start(requireContext(), localStream.getMessage().getUrl(), localStream.getMessage().getId(), tmdbId, imdbId, title, "series", seasonNumber, episode.getEpisodeNumber(), true, true, genre, image, episode.getAirDate());
        } else {
            Toast.makeText(requireContext(), "The server is currently busy. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
