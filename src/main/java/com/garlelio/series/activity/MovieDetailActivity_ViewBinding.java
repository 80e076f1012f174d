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
import butterknife.b.b;
import butterknife.b.c_2;

import com.garlelio.series.R;

/**
 * Wires MovieDetailActivity's view fields and click handlers from the layout under source. Each
 * lookup pairs a layout id with a string naming the target field or method bound to it.
 */
public class MovieDetailActivity_ViewBinding implements Unbinder {
    /**
     * Every id used here is looked up under source. Renaming or removing one in the layout, or a
     * field or handler in MovieDetailActivity, must be matched here. Field types must match the
     * declared classes.
     */
    public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
        target.txtVotes = c_2.c(source, R.id.votes, "field 'txtVotes'", TextView.class);
        target.txtPlayDuration = c_2.c(source, R.id.play_duration, "field 'txtPlayDuration'", TextView.class);
        target.spokenLanguage = c_2.c(source, R.id.spoken_language, "field 'spokenLanguage'", TextView.class);
        target.userRatingTxt = c_2.c(source, R.id.user_rating_txt, "field 'userRatingTxt'", TextView.class);
        target.userRatingLinearLayout = c_2.c(source, R.id.user_rating_ll, "field 'userRatingLinearLayout'", LinearLayout.class);
        target.director = c_2.c(source, R.id.director, "field 'director'", TextView.class);
        target.writer = c_2.c(source, R.id.writer, "field 'writer'", TextView.class);
        target.streamOnlineImg = c_2.c(source, R.id.stream_online_img, "field 'streamOnlineImg'", ImageView.class);
        target.productionCountries = c_2.c(source, R.id.prod_countries, "field 'productionCountries'", TextView.class);
        target.budgetTotalTxt = c_2.c(source, R.id.budgetTotal, "field 'budgetTotalTxt'", TextView.class);
        target.revenueTotalTxt = c_2.c(source, R.id.revenueTotal, "field 'revenueTotalTxt'", TextView.class);
        target.background_img = c_2.c(source, R.id.back_img, "field 'background_img'", ImageView.class);
        // Reused for each view that gets both a field and a click handler, so the listener goes on
        // the same view the field holds.
        View view;
        // The outline and filled watchlist icons are separate views, but both call
        // postWatchlistStatus, so tapping either runs the same action.
        view = c_2.b(source, R.id.watchlist_icon, "field 'watchlistIconImg' and method 'postWatchlistStatus'");
        target.watchlistIconImg = c_2.a(view, R.id.watchlist_icon, "field 'watchlistIconImg'", ImageView.class);
        view.setOnClickListener(new b() {
            public void a(View clicked) {
                target.postWatchlistStatus();
            }
        });
        view = c_2.b(source, R.id.watchlist_icon_fill, "field 'watchlistIconFillImg' and method 'postWatchlistStatus'");
        target.watchlistIconFillImg = c_2.a(view, R.id.watchlist_icon_fill, "field 'watchlistIconFillImg'", ImageView.class);
        view.setOnClickListener(new b() {
            public void a(View clicked) {
                target.postWatchlistStatus();
            }
        });
        view = c_2.b(source, R.id.watchlist_ll, "field 'watchlistLinearLayout' and method 'postWatchedStatus'");
        target.watchlistLinearLayout = c_2.a(view, R.id.watchlist_ll, "field 'watchlistLinearLayout'", LinearLayout.class);
        view.setOnClickListener(new b() {
            public void a(View clicked) {
                target.postWatchedStatus();
            }
        });
        // This layout and watchlist_ll both route their clicks to postWatchedStatus.
        view = c_2.b(source, R.id.watched_ll, "field 'watchedLinearLayout' and method 'postWatchedStatus'");
        target.watchedLinearLayout = c_2.a(view, R.id.watched_ll, "field 'watchedLinearLayout'", LinearLayout.class);
        view.setOnClickListener(new b() {
            public void a(View clicked) {
                target.postWatchedStatus();
            }
        });
        target.ratingBar = c_2.c(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hListView = c_2.c(source, R.id.movie_horizontal_listview, "field 'hListView'", RecyclerView.class);
        target.hYoutubeView = c_2.c(source, R.id.youtube_horizontal_listview, "field 'hYoutubeView'", RecyclerView.class);
        target.hSimilarMovieView = c_2.c(source, R.id.similarMovies_horizontal_listview, "field 'hSimilarMovieView'", RecyclerView.class);
        target.similar_movies_txt = c_2.c(source, R.id.similar, "field 'similar_movies_txt'", TextView.class);
        target.hRecommendMovieView = c_2.c(source, R.id.recommendMovies_horizontal_listview, "field 'hRecommendMovieView'", RecyclerView.class);
        target.genreLayout = c_2.c(source, R.id.genre_textnew, "field 'genreLayout'", LinearLayout.class);
        target.ratingLayout = c_2.c(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
        target.releaseInfoRecycler = c_2.c(source, R.id.release_info_recycler, "field 'releaseInfoRecycler'", RecyclerView.class);
        target.collectionFrame = c_2.c(source, R.id.collection_frame, "field 'collectionFrame'", FrameLayout.class);
        target.collectionTxt = c_2.c(source, R.id.collection_text, "field 'collectionTxt'", TextView.class);
        target.collectionMovies = c_2.c(source, R.id.collection_movie, "field 'collectionMovies'", TextView.class);
        target.collectionImg = c_2.c(source, R.id.collection_img, "field 'collectionImg'", ImageView.class);
        // The collection button keeps a field, unlike the click-only views below, so the activity
        // can still reach it after binding.
        view = c_2.b(source, R.id.collection_btn, "field 'collectionBtn' and method 'openCollectionActivity'");
        target.collectionBtn = c_2.a(view, R.id.collection_btn, "field 'collectionBtn'", Button.class);
        view.setOnClickListener(new b() {
            public void a(View clicked) {
                target.openCollectionActivity();
            }
        });
        target.similarLayout = c_2.c(source, R.id.similar_linear, "field 'similarLayout'", LinearLayout.class);
        target.recommendLayout = c_2.c(source, R.id.recommend_linear, "field 'recommendLayout'", LinearLayout.class);
        target.productionCompanies = c_2.c(source, R.id.production_companies, "field 'productionCompanies'", TextView.class);
        target.releaseInfoTxt = c_2.c(source, R.id.release_info_txt, "field 'releaseInfoTxt'", TextView.class);
        target.tagLine = c_2.c(source, R.id.tagline, "field 'tagLine'", TextView.class);
        target.award = c_2.c(source, R.id.award, "field 'award'", TextView.class);
        target.someFacts = c_2.c(source, R.id.some_facts, "field 'someFacts'", LinearLayout.class);
        target.fbIconImgll = c_2.c(source, R.id.fb_icon_ll, "field 'fbIconImgll'", LinearLayout.class);
        target.twitterIconImgll = c_2.c(source, R.id.twitter_icon_ll, "field 'twitterIconImgll'", LinearLayout.class);
        target.instaIconImgll = c_2.c(source, R.id.insta_icon_ll, "field 'instaIconImgll'", LinearLayout.class);
        target.layoutBottomSheet = c_2.c(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
        // From here on, views are bound only for clicks and no field keeps them.
        // MovieDetailActivity must declare each named no-argument method.
        c_2.b(source, R.id.rate_movie_ll, "method 'rateMovie'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.rateMovie();
            }
        });
        c_2.b(source, R.id.view_image_ll, "method 'loadMovieImage'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.loadMovieImage();
            }
        });
        c_2.b(source, R.id.viewOnIMDB, "method 'openImdbWebsite'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.openImdbWebsite();
            }
        });
        c_2.b(source, R.id.viewOnTMDB, "method 'openTmdbWebsite'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.openTmdbWebsite();
            }
        });
        c_2.b(source, R.id.viewOnOfficial, "method 'openOfficialWebsite'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.openOfficialWebsite();
            }
        });
        c_2.b(source, R.id.report_ll, "method 'submit'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.submit();
            }
        });
        c_2.b(source, R.id.watched_btn, "method 'toggleBottomSheet'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.toggleBottomSheet();
            }
        });
        c_2.b(source, R.id.share_movie, "method 'shareMovie'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.shareMovie();
            }
        });
        c_2.b(source, R.id.report_item, "method 'reportItem'").setOnClickListener(new b() {
            public void a(View clicked) {
                target.reportItem();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
