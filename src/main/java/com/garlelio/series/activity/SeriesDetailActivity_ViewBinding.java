/*
 * Connects a series detail screen's layout to its SeriesDetailActivity by finding each view by id,
 * storing it in a field of the target, and attaching click handlers that call the target's
 * methods. All of the work happens in the constructor, in a single pass that must finish before
 * the target touches any of these fields. Some views are stored and also get a handler, and some
 * only get a handler. unbind leaves everything in place.
 */
package com.garlelio.series.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applovin.mediation.ads.MaxAdView;
import com.garlelio.series.R;
import com.garlelio.series.utils.ExpandableTextView;

public class SeriesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run top to bottom. The first id that is missing from source, or whose view has the
   * wrong class, throws an IllegalStateException. When that happens, the target keeps only the
   * fields assigned before it and has no click handlers from later lines.
   */
  public SeriesDetailActivity_ViewBinding(final SeriesDetailActivity target, View source) {
    // Holds whichever view is being both stored and wired, so the single lookup serves both
    // castView and setOnClickListener.
    View view;
    // The quoted description is only used to build the exception message when the id is absent. It
    // does not affect which view is found.
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'txtMovieName'", TextView.class);
    target.txtPlayDuration = Utils.findRequiredViewAsType(source, R.id.play_duration, "field 'txtPlayDuration'", TextView.class);
    target.txtReleaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'txtReleaseTime'", TextView.class);
    target.txtImdbRating = Utils.findRequiredViewAsType(source, R.id.imdb_rating_txt, "field 'txtImdbRating'", TextView.class);
    target.txtMetacriticRating = Utils.findRequiredViewAsType(source, R.id.metacritic_rating_txt, "field 'txtMetacriticRating'", TextView.class);
    target.txtRottenTomatoRating = Utils.findRequiredViewAsType(source, R.id.rottentomatoes_rating_txt, "field 'txtRottenTomatoRating'", TextView.class);
    target.txtVotes = Utils.findRequiredViewAsType(source, R.id.votes, "field 'txtVotes'", TextView.class);
    // The layout must declare this id with the app's ExpandableTextView class or a subclass of it;
    // a plain TextView fails the type check here.
    target.txtOverview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'txtOverview'", ExpandableTextView.class);
    target.background_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'background_img'", ImageView.class);
    // This uses findRequiredView and then castView, not findRequiredViewAsType, so the untyped
    // view is kept in the local variable and can receive the listener below.
    view = Utils.findRequiredView(source, R.id.watchlist_ll, "field 'watchlistLinearLayout' and method 'postWatchedStatus'");
    target.watchlistLinearLayout = Utils.castView(view, R.id.watchlist_ll, "field 'watchlistLinearLayout'", LinearLayout.class);
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it. A
    // fast double tap therefore calls postWatchedStatus once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postWatchedStatus();
      }
    });
    // Both watchlist_ll and watched_ll call the same postWatchedStatus with no argument, so the
    // method cannot tell from the call which of the two layouts was tapped.
    view = Utils.findRequiredView(source, R.id.watched_ll, "field 'watchedLinearLayout' and method 'postWatchedStatus'");
    target.watchedLinearLayout = Utils.castView(view, R.id.watched_ll, "field 'watchedLinearLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postWatchedStatus();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.userRatingTxt = Utils.findRequiredViewAsType(source, R.id.user_rating_txt, "field 'userRatingTxt'", TextView.class);
    target.userRatingLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_rating_ll, "field 'userRatingLinearLayout'", LinearLayout.class);
    // Only the RecyclerView references are set here. Adapters and layout managers must be attached
    // by the target before any rows can appear.
    target.hListView = Utils.findRequiredViewAsType(source, R.id.movie_horizontal_listview, "field 'hListView'", RecyclerView.class);
    target.hYoutubeView = Utils.findRequiredViewAsType(source, R.id.youtube_horizontal_listview, "field 'hYoutubeView'", RecyclerView.class);
    target.hSimilarMovieView = Utils.findRequiredViewAsType(source, R.id.similarMovies_horizontal_listview, "field 'hSimilarMovieView'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_linear, "field 'recommendLayout'", LinearLayout.class);
    target.hRecommendMovieView = Utils.findRequiredViewAsType(source, R.id.recommendMovies_horizontal_listview, "field 'hRecommendMovieView'", RecyclerView.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
    // This is the androidx appcompat Toolbar, so the layout must use that class at this id, not
    // the platform android.widget.Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.trailerWrapperLayout = Utils.findRequiredViewAsType(source, R.id.trailer_wrapper, "field 'trailerWrapperLayout'", LinearLayout.class);
    target.collectionBtn = Utils.findRequiredViewAsType(source, R.id.collection_btn, "field 'collectionBtn'", Button.class);
    target.collectionFrame = Utils.findRequiredViewAsType(source, R.id.collection_frame, "field 'collectionFrame'", FrameLayout.class);
    target.collectionTxt = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'collectionTxt'", TextView.class);
    target.collection_background = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collection_background'", ImageView.class);
    target.genreLayout = Utils.findRequiredViewAsType(source, R.id.genre_textnew, "field 'genreLayout'", LinearLayout.class);
    target.seasonLayout = Utils.findRequiredViewAsType(source, R.id.seasons_layout, "field 'seasonLayout'", LinearLayout.class);
    target.similarLinearLayout = Utils.findRequiredViewAsType(source, R.id.similar_linear, "field 'similarLinearLayout'", LinearLayout.class);
    target.someFacts = Utils.findRequiredViewAsType(source, R.id.some_facts, "field 'someFacts'", LinearLayout.class);
    target.originalTitle = Utils.findRequiredViewAsType(source, R.id.original_title, "field 'originalTitle'", TextView.class);
    target.networkRecycler = Utils.findRequiredViewAsType(source, R.id.network_recycler, "field 'networkRecycler'", RecyclerView.class);
    target.firstAirDate = Utils.findRequiredViewAsType(source, R.id.first_air_date, "field 'firstAirDate'", TextView.class);
    target.lastAirDate = Utils.findRequiredViewAsType(source, R.id.last_air_date, "field 'lastAirDate'", TextView.class);
    target.seasonNo = Utils.findRequiredViewAsType(source, R.id.season_no, "field 'seasonNo'", TextView.class);
    target.episodeNo = Utils.findRequiredViewAsType(source, R.id.episode_no, "field 'episodeNo'", TextView.class);
    target.inProduction = Utils.findRequiredViewAsType(source, R.id.in_production, "field 'inProduction'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.episodeRunTime = Utils.findRequiredViewAsType(source, R.id.episode_run_time, "field 'episodeRunTime'", TextView.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", TextView.class);
    // The three icon layouts fb_icon_ll, twitter_icon_ll and insta_icon_ll follow the same
    // pattern. Each is stored as a field, so the target can change its visibility, and each calls
    // its own method when clicked.
    view = Utils.findRequiredView(source, R.id.fb_icon_ll, "field 'fbIconLayout' and method 'openFacebook'");
    target.fbIconLayout = Utils.castView(view, R.id.fb_icon_ll, "field 'fbIconLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_icon_ll, "field 'twitterIconLayout' and method 'openTwitter'");
    target.twitterIconLayout = Utils.castView(view, R.id.twitter_icon_ll, "field 'twitterIconLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_icon_ll, "field 'instaIconLayout' and method 'openInsta'");
    target.instaIconLayout = Utils.castView(view, R.id.insta_icon_ll, "field 'instaIconLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openInsta();
      }
    });
    target.seasonDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.season_desc, "field 'seasonDescriptionTxt'", TextView.class);
    target.castWrapperLayout = Utils.findRequiredViewAsType(source, R.id.cast_wrapper, "field 'castWrapperLayout'", LinearLayout.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.created_by, "field 'createdBy'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.spoken_language, "field 'language'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.productionCompanies = Utils.findRequiredViewAsType(source, R.id.production_companies, "field 'productionCompanies'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_txt, "field 'channelName'", TextView.class);
    target.seriesInfoTxt = Utils.findRequiredViewAsType(source, R.id.series_info_txt, "field 'seriesInfoTxt'", TextView.class);
    // The view is only located here, as a MaxAdView. Loading or showing an ad is left to the
    // target.
    target.maxAdView = Utils.findRequiredViewAsType(source, R.id.mrec_ad_view, "field 'maxAdView'", MaxAdView.class);
    // This view gets a click handler but no field, so the target cannot reach it through this
    // binding. The id custom_list_ll is wired to followOnInstagram.
    view = Utils.findRequiredView(source, R.id.custom_list_ll, "method 'followOnInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.followOnInstagram();
      }
    });
    // From here to the end, every binding is click-only: it finds the required view, attaches a
    // debounced listener, and stores no field.
    view = Utils.findRequiredView(source, R.id.rate_movie_ll, "method 'rateMovie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rateMovie();
      }
    });
    // viewOnIMDB, viewOnTMDB and viewOnOfficial each call a method with no arguments. Any id or
    // address those methods open has to come from the target's own state.
    view = Utils.findRequiredView(source, R.id.viewOnIMDB, "method 'openImdbWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openImdbWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOnTMDB, "method 'openTmdbWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openTmdbWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOnOfficial, "method 'openOfficialWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openOfficialWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_image_ll, "method 'loadSeriesImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadSeriesImage();
      }
    });
    // The id share_movie calls shareMovie even though the screen shows a series, so the target's
    // method name matches the id, not the content.
    view = Utils.findRequiredView(source, R.id.share_movie, "method 'shareMovie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareMovie();
      }
    });
    // report_item is the last required lookup. If it is missing from the layout, the exception
    // comes only after all earlier fields and handlers are already set.
    view = Utils.findRequiredView(source, R.id.report_item, "method 'reportItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reportItem();
      }
    });
  }

  /**
   * Does nothing. After unbind returns, the target's view fields and all click listeners set in
   * the constructor stay in place.
   */
  @Override
  public void unbind() {
  }
}
