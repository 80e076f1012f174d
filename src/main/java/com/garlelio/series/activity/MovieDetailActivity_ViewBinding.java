/*
 * Connects MovieDetailActivity's view fields and click handlers to the views of a layout that is
 * already inflated. The constructor does all the work in one pass. It finds each id under source,
 * casts the view to its declared widget class and stores it directly in the activity's field. For
 * some ids it then attaches a click listener that calls one of the activity's handler methods. The
 * binder keeps no references of its own, so the activity owns every view afterwards. A missing or
 * mistyped view stops the pass at that id with an exception, and its message uses the quoted field
 * or method name.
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

import com.garlelio.series.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
    /**
     * source must already hold every id used below, so this has to run after the activity has set
     * its content view. Each field is written directly rather than through a setter, so every
     * target field must be visible from this package.
     */
    public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
        // findRequiredViewAsType throws rather than returning null when the id is absent or the
        // view is a different class. The quoted string only labels that error, so it must name the
        // field for the message to point at the right place.
        target.txtVotes = Utils.findRequiredViewAsType(source, R.id.votes, "field 'txtVotes'", TextView.class);
        target.txtPlayDuration = Utils.findRequiredViewAsType(source, R.id.play_duration, "field 'txtPlayDuration'", TextView.class);
        target.spokenLanguage = Utils.findRequiredViewAsType(source, R.id.spoken_language, "field 'spokenLanguage'", TextView.class);
        target.userRatingTxt = Utils.findRequiredViewAsType(source, R.id.user_rating_txt, "field 'userRatingTxt'", TextView.class);
        target.userRatingLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_rating_ll, "field 'userRatingLinearLayout'", LinearLayout.class);
        target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
        target.writer = Utils.findRequiredViewAsType(source, R.id.writer, "field 'writer'", TextView.class);
        target.streamOnlineImg = Utils.findRequiredViewAsType(source, R.id.stream_online_img, "field 'streamOnlineImg'", ImageView.class);
        target.productionCountries = Utils.findRequiredViewAsType(source, R.id.prod_countries, "field 'productionCountries'", TextView.class);
        target.budgetTotalTxt = Utils.findRequiredViewAsType(source, R.id.budgetTotal, "field 'budgetTotalTxt'", TextView.class);
        target.revenueTotalTxt = Utils.findRequiredViewAsType(source, R.id.revenueTotal, "field 'revenueTotalTxt'", TextView.class);
        target.background_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'background_img'", ImageView.class);
        // The same local is reused for each id that needs both a field and a click handler. The
        // cast and the listener in each block therefore act on the same lookup.
        View view;
        // The outline icon and the filled icon both call postWatchlistStatus, so tapping either
        // one runs the same handler.
        view = Utils.findRequiredView(source, R.id.watchlist_icon, "field 'watchlistIconImg' and method 'postWatchlistStatus'");
        target.watchlistIconImg = Utils.castView(view, R.id.watchlist_icon, "field 'watchlistIconImg'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.postWatchlistStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.watchlist_icon_fill, "field 'watchlistIconFillImg' and method 'postWatchlistStatus'");
        target.watchlistIconFillImg = Utils.castView(view, R.id.watchlist_icon_fill, "field 'watchlistIconFillImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.postWatchlistStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.watchlist_ll, "field 'watchlistLinearLayout' and method 'postWatchedStatus'");
        target.watchlistLinearLayout = Utils.castView(view, R.id.watchlist_ll, "field 'watchlistLinearLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.postWatchedStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.watched_ll, "field 'watchedLinearLayout' and method 'postWatchedStatus'");
        target.watchedLinearLayout = Utils.castView(view, R.id.watched_ll, "field 'watchedLinearLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.postWatchedStatus();
            }
        });
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        // This is the AppCompat Toolbar, not the platform one. The layout's toolbar view and the
        // activity's field must both be that class, or the cast throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hListView = Utils.findRequiredViewAsType(source, R.id.movie_horizontal_listview, "field 'hListView'", RecyclerView.class);
        target.hYoutubeView = Utils.findRequiredViewAsType(source, R.id.youtube_horizontal_listview, "field 'hYoutubeView'", RecyclerView.class);
        target.hSimilarMovieView = Utils.findRequiredViewAsType(source, R.id.similarMovies_horizontal_listview, "field 'hSimilarMovieView'", RecyclerView.class);
        target.similar_movies_txt = Utils.findRequiredViewAsType(source, R.id.similar, "field 'similar_movies_txt'", TextView.class);
        target.hRecommendMovieView = Utils.findRequiredViewAsType(source, R.id.recommendMovies_horizontal_listview, "field 'hRecommendMovieView'", RecyclerView.class);
        target.genreLayout = Utils.findRequiredViewAsType(source, R.id.genre_textnew, "field 'genreLayout'", LinearLayout.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
        target.releaseInfoRecycler = Utils.findRequiredViewAsType(source, R.id.release_info_recycler, "field 'releaseInfoRecycler'", RecyclerView.class);
        // collection_frame must be a FrameLayout in the layout. Any other container class fails
        // the cast here, before any later field is bound.
        target.collectionFrame = Utils.findRequiredViewAsType(source, R.id.collection_frame, "field 'collectionFrame'", FrameLayout.class);
        target.collectionTxt = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'collectionTxt'", TextView.class);
        target.collectionMovies = Utils.findRequiredViewAsType(source, R.id.collection_movie, "field 'collectionMovies'", TextView.class);
        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collectionImg'", ImageView.class);
        // The collection button is both stored and given a click handler that calls
        // openCollectionActivity. The frame, text and image just above are only stored.
        view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'openCollectionActivity'");
        target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openCollectionActivity();
            }
        });
        target.similarLayout = Utils.findRequiredViewAsType(source, R.id.similar_linear, "field 'similarLayout'", LinearLayout.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_linear, "field 'recommendLayout'", LinearLayout.class);
        target.productionCompanies = Utils.findRequiredViewAsType(source, R.id.production_companies, "field 'productionCompanies'", TextView.class);
        target.releaseInfoTxt = Utils.findRequiredViewAsType(source, R.id.release_info_txt, "field 'releaseInfoTxt'", TextView.class);
        target.tagLine = Utils.findRequiredViewAsType(source, R.id.tagline, "field 'tagLine'", TextView.class);
        target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", TextView.class);
        target.someFacts = Utils.findRequiredViewAsType(source, R.id.some_facts, "field 'someFacts'", LinearLayout.class);
        target.fbIconImgll = Utils.findRequiredViewAsType(source, R.id.fb_icon_ll, "field 'fbIconImgll'", LinearLayout.class);
        target.twitterIconImgll = Utils.findRequiredViewAsType(source, R.id.twitter_icon_ll, "field 'twitterIconImgll'", LinearLayout.class);
        target.instaIconImgll = Utils.findRequiredViewAsType(source, R.id.insta_icon_ll, "field 'instaIconImgll'", LinearLayout.class);
        // bottom_sheet must be a LinearLayout in the layout, because the field is bound with that
        // class.
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
        // From here on each view is bound to a method only. The lookup still throws if the id is
        // missing, but the view is not stored in any field, so this binding gives the activity no
        // reference to it.
        Utils.findRequiredView(source, R.id.rate_movie_ll, "method 'rateMovie'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.rateMovie();
            }
        });
        Utils.findRequiredView(source, R.id.view_image_ll, "method 'loadMovieImage'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.loadMovieImage();
            }
        });
        Utils.findRequiredView(source, R.id.viewOnIMDB, "method 'openImdbWebsite'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openImdbWebsite();
            }
        });
        Utils.findRequiredView(source, R.id.viewOnTMDB, "method 'openTmdbWebsite'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openTmdbWebsite();
            }
        });
        Utils.findRequiredView(source, R.id.viewOnOfficial, "method 'openOfficialWebsite'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openOfficialWebsite();
            }
        });
        Utils.findRequiredView(source, R.id.report_ll, "method 'openReportDialog'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.openReportDialog();
            }
        });
        // watched_btn gets its own listener calling expandBottomSheet. It is separate from
        // watched_ll above, which calls postWatchedStatus.
        Utils.findRequiredView(source, R.id.watched_btn, "method 'expandBottomSheet'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.expandBottomSheet();
            }
        });
        Utils.findRequiredView(source, R.id.share_movie, "method 'shareMovie'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.shareMovie();
            }
        });
        Utils.findRequiredView(source, R.id.report_item, "method 'reportItem'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.reportItem();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
