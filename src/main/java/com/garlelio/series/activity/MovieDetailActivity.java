/*
 * Shows the detail screen for one movie and lets the user rate it, mark it watched, add it to a
 * watchlist, share it, open outside sites and start streaming. onCreate shows the movie passed in
 * through the launch intent, then starts a chain of loads: backdrop, full movie details, OMDB
 * data, videos, credits, recommendations, similar movies, then the account state (only with a
 * session) and the stream button. Each step calls the next from both its try and its catch, so a
 * failed section does not stop later ones, but a load that reports an error status ends the chain
 * there. Account list changes and ratings are posted through helper classes whose results come
 * back through the callback methods.
 */
package com.garlelio.series.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlelio.imageslider.SliderBuilder;
import com.garlelio.series.Adapter.CastAdapter;
import com.garlelio.series.Adapter.MediaAdapter;
import com.garlelio.series.Adapter.ReleaseDateAdapter;
import com.garlelio.series.Adapter.VideoAdapter;
import com.garlelio.series.R;
import com.garlelio.series.ads.FacebookNativeAds;
import com.garlelio.series.api.AccountDetailLoader;
import com.garlelio.series.api.AccountListUpdater;
import com.garlelio.series.api.RatingPoster;
import com.garlelio.series.binding.MovieDetailBinding;
import com.garlelio.series.callback.AccountMovieDetailCallback;
import com.garlelio.series.callback.DialogCallback;
import com.garlelio.series.callback.MovieDetailAlternativeCallback;
import com.garlelio.series.callback.StateCallback;
import com.garlelio.series.callback.UserPostCallback;
import com.garlelio.series.callback.UserRatingCallback;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.series.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.series.pojo.AccountDetail.UserPostResponse;
import com.garlelio.series.pojo.AccountDetail.UserRating;
import com.garlelio.series.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.series.pojo.Image.Image;
import com.garlelio.series.pojo.Streaming.LocalStream;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.pojo.moviedetail.newpojo.Cast;
import com.garlelio.series.pojo.moviedetail.newpojo.Crew;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.DateUtils;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.ImageUrlUtils;
import com.garlelio.series.utils.IntentHelper;
import com.garlelio.series.utils.LockableBottomSheetBehavior;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.utils.SingleClickListener;
import com.garlelio.series.viewmodel.CollectionViewModel;
import com.garlelio.series.viewmodel.ImageViewModel;
import com.garlelio.series.viewmodel.LocalStreamViewModel;
import com.garlelio.series.viewmodel.MovieShareViewModel;
import com.garlelio.series.viewmodel.OmdbViewModel;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for media and cast clicks and for the account, list-update and
 * rating results, so loaders and adapters get "this" as the callback.
 */
public class MovieDetailActivity extends AppCompatActivity implements
        MediaAdapter.OnMediaClickListener, CastAdapter.OnCastClickListener, AccountMovieDetailCallback,
        MovieDetailAlternativeCallback, UserPostCallback, UserRatingCallback {
    @BindView(R.id.txtVotes)
    TextView txtVotes;
    MovieDetailBinding binding;
    /**
     * Local copy of the server favourite flag, shown through the watched layout; it decides
     * whether updateWatchStatus adds or deletes, and onUserPostResult flips it after a result
     * arrives.
     */
    Boolean isFavourite = false;
    /**
     * Local copy of the server watchlist flag; it chooses between the filled and empty watchlist
     * icons and between adding and deleting in updateWatchStatus.
     */
    Boolean isInWatchlist = false;
    @BindView(R.id.watchlist_icon_fill_img)
    ImageView watchlistIconFillImg;
    @BindView(R.id.watchlist_icon_img)
    ImageView watchlistIconImg;
    /**
     * Replaced on every showProgress call, so hideProgress can only dismiss the most recently
     * created dialog.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.releaseInfoRecycler)
    RecyclerView releaseInfoRecycler;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.award)
    TextView award;
    @BindView(R.id.background_img)
    ImageView background_img;
    @BindView(R.id.hListView)
    RecyclerView hListView;
    @BindView(R.id.hRecommendMovieView)
    RecyclerView hRecommendMovieView;
    @BindView(R.id.txt_play_duration)
    TextView txtPlayDuration;
    @BindView(R.id.releaseInfoTxt)
    TextView releaseInfoTxt;
    @BindView(R.id.ratingLayout)
    LinearLayout ratingLayout;
    @BindView(R.id.genreLayout)
    LinearLayout genreLayout;
    @BindView(R.id.budget_total_txt)
    TextView budgetTotalTxt;
    @BindView(R.id.revenue_total_txt)
    TextView revenueTotalTxt;
    @BindView(R.id.hSimilarMovieView)
    RecyclerView hSimilarMovieView;
    @BindView(R.id.hYoutubeView)
    RecyclerView hYoutubeView;
    @BindView(R.id.spoken_language)
    TextView spokenLanguage;
    @BindView(R.id.director)
    TextView director;
    @BindView(R.id.writer)
    TextView writer;
    @BindView(R.id.production_countries)
    TextView productionCountries;
    @BindView(R.id.production_companies)
    TextView productionCompanies;
    @BindView(R.id.tagLine)
    TextView tagLine;
    @BindView(R.id.similar_movies_txt)
    TextView similar_movies_txt;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;
    @BindView(R.id.similarLayout)
    LinearLayout similarLayout;
    @BindView(R.id.collectionTxt)
    TextView collectionTxt;
    @BindView(R.id.collectionMovies)
    TextView collectionMovies;
    @BindView(R.id.collectionBtn)
    Button collectionBtn;
    @BindView(R.id.collectionImg)
    ImageView collectionImg;
    @BindView(R.id.collectionFrame)
    FrameLayout collectionFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stream_online_img)
    ImageView streamOnlineImg;
    @BindView(R.id.user_rating_txt)
    TextView userRatingTxt;
    @BindView(R.id.user_rating_linear_layout)
    LinearLayout userRatingLinearLayout;
    @BindView(R.id.watchlist_linear_layout)
    LinearLayout watchlistLinearLayout;
    @BindView(R.id.watched_linear_layout)
    LinearLayout watchedLinearLayout;
    @BindView(R.id.fb_iconImgll)
    LinearLayout fbIconImgll;
    @BindView(R.id.insta_iconImgll)
    LinearLayout instaIconImgll;
    @BindView(R.id.twitter_iconImgll)
    LinearLayout twitterIconImgll;
    @BindView(R.id.someFacts)
    LinearLayout someFacts;
    Collection collection;
    /**
     * The value last chosen in a rating dialog; onUserRating shows it with ".0" appended once the
     * post succeeds.
     */
    String userRating;
    /**
     * Set from the full details in bindMovie; it gates the OMDB load, the IMDB link and the
     * fallback stream URL.
     */
    String imdbId;
    String tmdbId;
    /**
     * Taken from the intent's movie in onCreate and used as the id for every detail, image, stream
     * and account request.
     */
    String movieId;
    /**
     * Null when the stored session is missing or empty; every account action checks for null
     * before posting.
     */
    String sessionId;
    @BindView(R.id.layout_bottom_sheet)
    LinearLayout layoutBottomSheet;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Built in loadBackdrop and forwarded to the profile screen as its background image.
     */
    String backdropUrl;
    String officialSiteUrl;
    /**
     * Set when the bottom sheet settles and cleared when it collapses; while it is false, starting
     * a drag locks a lockable sheet.
     */
    Boolean isSheetExpanded = false;
    /**
     * Genre names joined with " , " in bindMovie; stays null when the movie has no genres and is
     * passed on to the streaming screen.
     */
    String genreNames = null;
    /**
     * The fully loaded movie from the details request; the video, credit, recommendation and
     * similar loaders read from it, while "movie" keeps the lighter object from the intent.
     */
    Movie fullMovie;
    private LinearLayout nativeAdView;
    /**
     * The native ad currently shown or being requested; either the cached instance taken in loadAd
     * or a new one made in loadNativeAd.
     */
    private NativeAd nativeAd;
    /**
     * Loaded in onCreate and applied to genre labels and the collection text and button.
     */
    Typeface typeface;
    Movie movie;

    static {
        // Allows vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Requests a fresh native ad when no usable cached one exists; the result arrives only through
     * the listener, which binds the ad into the page.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_NATIVE_AD_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("MovieDetailActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("MovieDetailActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("MovieDetailActivity", "Native ad is loaded and ready to be displayed!");
                // A listener can still fire for an older request after the field has been
                // replaced, so an ad that is not the current one is ignored rather than bound.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("MovieDetailActivity", "Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("MovieDetailActivity", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Keeps only recommendations with both an id and a poster path, so each card has something to
     * show and to open. The section stays hidden when nothing is left; either way the chain
     * continues to the similar movies.
     */
    private void loadRecommendations() {
        List<Movie> recommendedItems = new ArrayList<>();
        for (Movie movie : fullMovie.getRecommendations().getResults()) {
            // Items without an id cannot be opened and items without a poster cannot be drawn, so
            // both are dropped.
            if (movie.getId() != null && movie.getPosterPath() != null) {
                recommendedItems.add(movie);
            }
        }
        try {
            if (recommendedItems.size() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
                hRecommendMovieView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaAdapter recommendAdapter = new MediaAdapter(this, recommendedItems, "movies");
                hRecommendMovieView.setAdapter(recommendAdapter);
            }
            // Called from both the try and the catch, so a failed adapter setup still lets the
            // rest of the page load.
            loadSimilarMovies();

        } catch (Exception e) {
            loadSimilarMovies();
            e.printStackTrace();
        }
    }

    /**
     * Filters similar movies the same way as recommendations, then ends the content chain: with a
     * session it loads the account state, whose callbacks call showStreamOnline; without one it
     * goes straight to showStreamOnline.
     */
    private void loadSimilarMovies() {
        List<Movie> similarItems = new ArrayList<>();
        for (Movie movie : fullMovie.getSimilar().getResults()) {
            if (movie.getId() != null && movie.getPosterPath() != null) {
                similarItems.add(movie);
            }
        }
        try {
            if (similarItems.size() > 0) {
                similarLayout.setVisibility(View.VISIBLE);
                hSimilarMovieView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaAdapter similarAdapter = new MediaAdapter(this, similarItems, "movies");
                hSimilarMovieView.setAdapter(similarAdapter);
            }
            // Without a session the account lookup is skipped because the account requests need a
            // session id.
            if (sessionId != null) loadAccountState();
            else showStreamOnline();
        } catch (Exception e) {
            if (sessionId != null) loadAccountState();
            else showStreamOnline();
            e.printStackTrace();
        }
    }


    /**
     * Shows the facts section, fills the trailer row when there are videos, then moves on to the
     * credits in both the normal and the failure path.
     */
    private void loadVideos() {
        someFacts.setVisibility(View.VISIBLE);
        try {
            if (fullMovie.getVideos().getResults().size() > 0) {
                hYoutubeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                VideoAdapter videoAdapter = new VideoAdapter(this, fullMovie.getVideos().getResults());
                hYoutubeView.setAdapter(videoAdapter);
            }
            // Credits come next whether or not the video row was set up.
            bindCredits();
        } catch (Exception e) {
            bindCredits();
            e.printStackTrace();
        }
    }


    /**
     * Toggles the movie on one account list, where "watchlist" means the watchlist and any other
     * value means favourites. When the local flag says the movie is already on the list a delete
     * request is sent and the method returns; otherwise an add request is built and submitted. The
     * flags and icons are not changed here but in onUserPostResult.
     */
    private void updateWatchStatus(String list) {
        Logger.logValue("watchlistValue", "" + isInWatchlist);
        Logger.logValue("FavouriteValue", "" + isFavourite);

        AccountListUpdater accountListUpdater;
        if (list.equalsIgnoreCase("watchlist")) {
            // Delete path: the request carries false for the list membership and uses the
            // list-specific delete call, so it returns early instead of reaching submitToList.
            if (isInWatchlist) {
                AccountListUpdater deleteAccountList = new AccountListUpdater(this, list, new WatchlistDeleteRequest("movie", movieId, false), this);
                deleteAccountList.deleteWatchlistItem();
                return;
            } else {
                accountListUpdater = new AccountListUpdater(this, "movie", list, movieId, true, this);
            }
        } else {
            if (isFavourite) {
                AccountListUpdater deleteAccountList = new AccountListUpdater(this, list, new FavouriteDeleteRequest("movie", movieId, false), this);
                deleteAccountList.deleteFavourite();
                return;
            } else {
                accountListUpdater = new AccountListUpdater(this, "movie", list, movieId, true, this);
            }
        }
        accountListUpdater.submitToList();
    }


    /**
     * Shows the stream button only when three gates pass in order: the stored MOVIE_STREAMING flag
     * is true, the intent movie has a non-empty release date, and DateUtils reports that date as
     * released. Any failed gate leaves the button hidden.
     */
    private void showStreamOnline() {

        PreferenceStore<Boolean> readData = new PreferenceStore<>(this);
        Boolean movieStreamAvailable = readData.get("MOVIE_STREAMING", false);
        // Defaults to false, so streaming stays off until the preference has been stored as true.
        if (!movieStreamAvailable)
            return;


        // A null or empty date would give isReleased nothing to check, so the button stays hidden.
        if (movie.getReleaseDate() == null || movie.getReleaseDate().isEmpty())
            return;

        DateUtils dateUtils = new DateUtils();
        if (!dateUtils.isReleased(movie.getReleaseDate()))
            return;

        streamOnlineImg.setVisibility(View.VISIBLE);
        streamOnlineImg.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PreferenceStore<Integer> readData = new PreferenceStore<>(MovieDetailActivity.this);
                int alertCount = readData.get("ALERT_DIALOG_COUNT", 0);
                // The check dialog is told to show its message only for the first three counted
                // views; for example a stored count of 2 gives true, and after onStop raises it to
                // 3 the next click gives false.
                Boolean showMessage = alertCount < 3 ? true : false;

                new AnalyticsTracker(MovieDetailActivity.this).logStreamOnlineMovie("movie", movie.getOriginalTitle(), MovieDetailActivity.this);

                DialogUtils.showStreamCheckDialog(MovieDetailActivity.this, showMessage, new StateCallback() {
                    @Override
                    public void onStop() {
                        // Only the onStop path raises the stored counter; both paths then load the
                        // stream links.
                        new PreferenceStore<>(MovieDetailActivity.this).put("ALERT_DIALOG_COUNT", alertCount + 1);
                        loadStreamLinks();
                    }

                    @Override
                    public void onStart() {
                        // The onStart path loads links without touching the counter.
                        loadStreamLinks();

                    }
                });

            }
        });
    }

    /**
     * Creates a new dialog on each call and shows it; a failure in show, for example when the
     * window is no longer valid, is swallowed so loading continues without a dialog.
     */
    private void showProgress(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        try {
            progressDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Starting point for this screen: the movie goes in as the MOVIE_DETAILS extra, which onCreate
     * reads back with getSerializableExtra and needs to be present.
     */
    public static void launch(Context c, Movie movie) {
        Intent intent = new Intent(c, MovieDetailActivity.class);
        intent.putExtra("MOVIE_DETAILS", movie);
        c.startActivity(intent);
    }

    /**
     * Finishes explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the backdrop image, falling back to the poster path when the movie has no backdrop,
     * then starts the full details load in both the normal and the failure path.
     */
    private void loadBackdrop() {


        try {
            // Uses the poster when the backdrop path is null, so the header still gets an image.
            String backdropPath = movie.getBackdropPath() == null ?
                    movie.getPosterPath() : movie.getBackdropPath();

            backdropUrl = ImageUrlUtils.buildImageUrl(backdropPath, "backdrop");
            // 300000L is the helper's cache duration in milliseconds, which is five minutes.
            UrlImageViewHelper.setUrlDrawable(background_img, backdropUrl, null, 300000L);
            loadMovieDetails();

        } catch (Exception e) {
            loadMovieDetails();
            e.printStackTrace();
        }

    }

    /**
     * Requests backdrops and posters for the movie and sends each emitted resource to
     * handleImages, which opens the slider on success.
     */
    private void loadImages() {
        // ViewModelProviders.of(this) scopes the model to this activity, so repeated calls return
        // the same instance.
        ImageViewModel model = ViewModelProviders.of(this).get(ImageViewModel.class);
        model.loadImage(movieId, "movie");
        model.getImage().observe(this, resource -> {
            handleImages(resource);
        });
    }

    /**
     * Starts the full details request; its observer passes every emission to handleMovieDetails,
     * which continues the chain only on success.
     */
    private void loadMovieDetails() {

        MovieShareViewModel model = ViewModelProviders.of(this).get(MovieShareViewModel.class);
        model.loadMovie("movie", movieId);
        // The model is set on the binding so the layout can bind directly to its data.
        binding.setUser(model);
        model.getMovie().observe(this, resource -> {
            handleMovieDetails(resource);
        });
    }


    /**
     * Starts the OMDB request by IMDB id; handleOmdb continues to the videos only on success.
     */
    private void loadOmdb() {
        OmdbViewModel model = ViewModelProviders.of(this).get(OmdbViewModel.class);
        model.loadOmdb(imdbId);
        model.getOmdb().observe(this, resource -> {
            handleOmdb(resource);
        });
    }

    /**
     * Shows a cached native ad when one is loaded and still valid; otherwise it requests a new
     * native ad and also loads the banner in binding.adView. A NullPointerException while getting
     * the cached ad falls back to a native ad request alone; other failures are only printed.
     */
    private void loadAd() {
        try {
            //Fb Ads
            FacebookNativeAds.getInstance();
            nativeAd = FacebookNativeAds.getNativeAd();

            // An ad that is still loading or has been invalidated cannot be shown, so both cases
            // take the request path.
            if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                bindNativeAd(nativeAd);
                new AnalyticsTracker(this).logFacebookNativeAdsShown();

            } else {
                // The native request finishes asynchronously, so the banner below is loaded at the
                // same time and both can end up on screen.
                loadNativeAd();
                // The banner is made visible before loading so its callbacks have a visible view
                // to fill; they only log events.
                binding.adView.setVisibility(View.VISIBLE);
                binding.adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        Logger.log("loaded");
                    }

                    @Override
                    public void onAdLoadFailed(String s, int i) {
                        Logger.log("failed to load");
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {
                        Logger.log("displayed");
                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                        Logger.log("onAdHidden");
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {
                        Logger.log("onAdClicked");

                    }

                    @Override
                    public void onAdExpanded(MaxAd maxAd) {
                        Logger.log("expanded");
                    }

                    @Override
                    public void onAdCollapsed(MaxAd maxAd) {
                        Logger.log("adcollapsed");

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, int i) {
                        Logger.log("onAdDisplayFailed");

                    }
                });
                binding.adView.loadAd();
                new AnalyticsTracker(this).logApplovinNativeAdsShown();

            }
        } catch (NullPointerException e) {
            // Reached when the cached ad path throws a null pointer, so a fresh native ad is still
            // requested.
            loadNativeAd();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Safe to call when no dialog was created or it is already gone, because both cases are
     * checked first.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Puts the native ad into native_ad_container: it unregisters any earlier views, inflates the
     * ad layout, adds the ad choices view, fills the text fields and registers the views for
     * clicks and impressions. It then asks FacebookNativeAds to load another ad so a later screen
     * can use it.
     */
    private void bindNativeAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        //Add the ad to native frame layout
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);


        //Inflate the Ad view
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the view can be added explicitly on the next line.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        //Add the AdOptionView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The ad choices container is searched in the whole activity after the ad view has been
        // added, so an id inside the ad layout is found.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        //create native Ad view object
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Preloads the next native ad now that this one is in use.
        FacebookNativeAds.getInstance();
        FacebookNativeAds.loadNativeAd(this);
    }

    /**
     * Sets up the action bar with a tinted back arrow and, on KitKat and later, draws the layout
     * under a translucent status bar, pushing the toolbar down by the status bar height. It also
     * hides the sections that are only shown once their data arrives.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // With FLAG_TRANSLUCENT_STATUS and a fullscreen layout the content starts at the top of
        // the screen, so the top margin below keeps the toolbar clear of the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The cast needs the toolbar to sit in a FrameLayout; any other parent would make it
            // throw here.
            FrameLayout.LayoutParams lpt = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            lpt.setMargins(0, AppUtils.getStatusBarHeight(this), 0, 0);
        }
        Drawable icon = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        icon.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        // These start hidden: loadVideos shows the facts, showCollection the collection and the
        // two movie loaders their rows.
        someFacts.setVisibility(View.GONE);
        collectionFrame.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.GONE);
        similarLayout.setVisibility(View.GONE);
    }


    /**
     * Drives the stream lookup started by loadStreamLinks: LOADING shows a progress dialog, and
     * every other state hides it and either hands the data to startStream or shows the matching
     * error dialog.
     */
    private void handleStream(Resource<LocalStream> resource) {
        switch (resource.status) {
            case SUCCESS:
            // ERROR falls through to SUCCESS so that startStream reads the error flag in the data
            // and builds the fallback URL instead of giving up.
            case ERROR:
                hideProgress();
                startStream(resource.data);
                break;
            case SERVER_ERROR:
                hideProgress();
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                hideProgress();
                DialogUtils.showNoInternetDialog(this);
                break;
            case LOADING:
                showProgress("Loading");
                break;
        }
    }

    /**
     * Has no LOADING case because loadMovieImage already showed the progress dialog; showImages
     * hides it on success and the error branches hide it before their dialogs.
     */
    private void handleImages(Resource<Image> resource) {
        switch (resource.status) {
            case SUCCESS:
                showImages(resource.data);
                break;
            case SERVER_ERROR:
                hideProgress();
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                hideProgress();
                DialogUtils.showNoInternetDialog(this);
                break;

        }
    }

    /**
     * Success puts the full movie on the binding and continues the chain through bindMovie; server
     * and connection errors only show a dialog, so the later sections are not loaded.
     */
    private void handleMovieDetails(Resource<Movie> resource) {
        switch (resource.status) {
            case SUCCESS:
                binding.setNewMovie(resource.data);
                bindMovie(resource.data);
                break;
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(this);
                break;

        }
    }


    /**
     * Success binds the OMDB data and moves on to the videos through onOmdbLoaded; an error shows
     * a dialog and the rest of the chain does not run.
     */
    private void handleOmdb(Resource<OMDB> resource) {
        switch (resource.status) {
            case SUCCESS:
                binding.setOmdb(resource.data);
                onOmdbLoaded(resource.data);
                break;
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(this);
                break;

        }
    }


    /**
     * Success fills the collection card through showCollection; errors only show a dialog and
     * leave the card hidden.
     */
    private void handleCollection(Resource<Collection> resource) {
        switch (resource.status) {
            case SUCCESS:
                showCollection(resource.data);
                break;
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(this);
                break;

        }
    }


    /**
     * Collects cast and crew entries that have an id and a name, fills the director and writer
     * labels from the first matching crew job, shows the cast row when there is any cast, then
     * moves on to the recommendations.
     */
    private void bindCredits() {
        List<Cast> castItems = new ArrayList<>();
        List<Crew> crewItems = new ArrayList<>();
        for (Cast cast : fullMovie.getCredits().getCast()) {
            if (cast.getId() != null && cast.getName()!= null) {
                castItems.add(cast);
            }
        }
        // Each flag makes only the first match count; for crew Writer A, Director B, Director C
        // the labels show B as director and A as writer.
        Boolean isDirectorLoaded = false;
        Boolean isWriterLoaded = false;
        for (Crew crew : fullMovie.getCredits().getCrew()) {
            if (crew.getId() != null && crew.getName()!= null) {
                crewItems.add(crew);
                // Jobs are compared ignoring case, so "director" and "DIRECTOR" both match.
                if (!isDirectorLoaded && crew.getJob().equalsIgnoreCase("Director")) {
                    this.director.setText(crew.getName());
                    isDirectorLoaded = true;
                }
                if (!isWriterLoaded && crew.getJob().equalsIgnoreCase("Writer")) {
                    writer.setText(crew.getName());
                    isWriterLoaded = true;
                }
            }
        }

        try {
            if (castItems.size() > 0) {
                hListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                CastAdapter castAdapter = new CastAdapter(castItems, MovieDetailActivity.this);
                hListView.setAdapter(castAdapter);
            }
            loadRecommendations();
        } catch (Exception e) {
            loadRecommendations();
            e.printStackTrace();
        }
    }

    /**
     * Result of the account lookup. A non-null detail sets the favourite and watchlist flags and
     * swaps each pair of views to match; null leaves them unchanged. showStreamOnline runs
     * afterwards in both the normal and the failure path, which ends the chain.
     */
    @Override
    public void onAccountMovieDetail(AccountMovieDetail accountMovieDetail) {

        try {
            if (accountMovieDetail != null) {
                if (accountMovieDetail.getFavorite()) {
                    watchedLinearLayout.setVisibility(View.VISIBLE);
                    watchlistLinearLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    watchedLinearLayout.setVisibility(View.GONE);
                    watchlistLinearLayout.setVisibility(View.VISIBLE);
                    isFavourite = false;
                }

                if (accountMovieDetail.getWatchlist()) {
                    watchlistIconFillImg.setVisibility(View.VISIBLE);
                    watchlistIconImg.setVisibility(View.GONE);
                    isInWatchlist = true;
                } else {
                    watchlistIconFillImg.setVisibility(View.GONE);
                    watchlistIconImg.setVisibility(View.VISIBLE);
                    isInWatchlist = false;
                }

            }

            // Last link of the chain for logged-in users; the catch below calls it too so the
            // stream button still gets its check.
            showStreamOnline();

        } catch (Exception e) {
            showStreamOnline();
        }

    }


    /**
     * Called after OMDB data is bound; it only continues the chain to the videos.
     */
    public void onOmdbLoaded(OMDB omdb) {
        loadVideos();
    }

    /**
     * Opens the profile screen for a cast member, passing the profile image URL, id, name and this
     * movie's backdrop URL as extras.
     */
    @Override
    public void onCastClick(Cast cast) {
        Intent intent = new Intent(this, ProfileDetailActivity.class);
        intent.putExtra("profilePicLink", ImageUrlUtils.buildImageUrl(cast.getProfilePath(), "cast"));
        intent.putExtra("profileId", String.valueOf(cast.getId()));
        intent.putExtra("profileName", cast.getName());
        intent.putExtra("profileBackground", backdropUrl);
        startActivity(intent);
    }

    /**
     * Opens a new detail screen for the tapped movie and finishes this one, so moving between
     * related movies does not stack up screens.
     */
    @Override
    public void onMediaClick(Movie movie, String type) {
        launch(this, movie);
        finish();
    }

    /**
     * Picks the stream URL and player options from the lookup result, then opens the streaming
     * list. Error, or a spider result without a URL, gives a built spider URL with no ads and no
     * downloads; a URL marked available gives ads without offline download; a URL not marked
     * available gives ads with offline download. A result with none of these shows a busy message
     * and opens nothing.
     */
    public void startStream(LocalStream localStream) {
        String streamUrl;
        String collectionId;
        Boolean showAds;
        Boolean allowOfflineDownload;
        // getError is checked first, so getMessage is only read when there is no error or, through
        // the ||, to test the spider case.
        if (localStream.getError() || (localStream.getMessage().getIsSpider() && localStream.getMessage().getUrl() == null)) {
            streamUrl = AppUtils.buildVideoSpiderUrl(this, "movie", imdbId, tmdbId, null, null);
            collectionId = null;
            showAds = false;
            allowOfflineDownload = false;
        } else if (localStream.getMessage().getUrl() != null && localStream.getMessage().getIsAvaliable()) {
            streamUrl = localStream.getMessage().getUrl();
            collectionId = localStream.getMessage().getId();
            showAds = true;
            allowOfflineDownload = false;
        } else if (localStream.getMessage().getUrl() != null && !localStream.getMessage().getIsAvaliable()) {
            streamUrl = localStream.getMessage().getUrl();
            collectionId = localStream.getMessage().getId();
            showAds = true;
            allowOfflineDownload = true;
        } else {
            // Left for a result with no error, no spider flag and no URL; nothing is opened.
            Toast.makeText(this, "The server is currently busy. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The title, poster and release date come from the intent movie, while the ids come from
        // the full details.
        StreamingListActivity.start(this, streamUrl, collectionId, tmdbId, imdbId, movie.getTitle(), "movie",
                null, null, showAds, allowOfflineDownload, genreNames, movie.getPosterPath(), movie.getReleaseDate());
    }

    /**
     * Asks for local streams by TMDB id with no season or episode; handleStream gets every state,
     * including LOADING.
     */
    public void loadStreamLinks() {
        LocalStreamViewModel model = ViewModelProviders.of(this).get(LocalStreamViewModel.class);
        model.loadLocalStream("movie", "tmdb", movieId, null, null);
        model.getLocalStream().observe(this, resource -> {
            handleStream(resource);
        });
    }

    /**
     * Passes this activity as both the detail and the alternative-detail callback, so either form
     * of the answer comes back to one of the two handlers here.
     */
    public void loadAccountState() {
        AccountDetailLoader accountDetailLoader = new AccountDetailLoader(
                MovieDetailActivity.this, "movie",
                MovieDetailActivity.this, MovieDetailActivity.this,
                movieId, sessionId);
        accountDetailLoader.loadDetails();
    }

    /**
     * Tapping the backdrop logs the event, shows a progress dialog and starts the image lookup
     * that ends in the slider.
     */
    @OnClick(R.id.background_img)
    public void loadMovieImage() {
        new AnalyticsTracker(this).logViewImage(this, movie.getTitle());
        showProgress("Loading");
        loadImages();
    }

    /**
     * Builds the page: data binding, view binding, toolbar, bottom sheet listener, ads and fonts,
     * then reads the session and the movie from the intent and starts the load chain from
     * loadBackdrop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);
        // ButterKnife binds after setContentView because it looks the views up in the inflated
        // layout; setupToolbar needs those views.
        ButterKnife.bind(this);
        setupToolbar();
        // from returns the behavior declared in the layout, which is why the lock code below
        // checks instanceof before casting.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("bottom sheet", "hidden");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        Log.e("bottom sheet", "expanded");

                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        Log.e("bottom sheet", "collapsed");
                        isSheetExpanded = false;
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        Log.e("bottom sheet", "dragging");
                        // Locking on a drag that starts while the sheet is not expanded keeps a
                        // lockable sheet from being dragged out of that state.
                        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior && !isSheetExpanded) {
                            ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(true);
                        }
                        break;
                    }
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("bottom sheet", "settling");
                        // Settling unlocks a lockable sheet and marks it expanded; a plain
                        // behavior skips both steps.
                        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                            ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(false);
                            isSheetExpanded = true;
                        }
                        break;
                }
            }
        });

        loadAd();

        typeface = AppUtils.loadTypeface(this, "homenaje");
        AppUtils.loadTypeface(this, "oswald");


        // An empty default means no stored session, and the next line turns it into null for the
        // later checks.
        PreferenceStore<String> readData = new PreferenceStore<>(this);
        sessionId = readData.get("SESSION_ID", "");
        sessionId = sessionId.equals("") ? null : sessionId;

        // The movie from launch must be present, since its id, title and vote count are read right
        // away.
        movie = (Movie) getIntent().getSerializableExtra("MOVIE_DETAILS");
        movieId = String.valueOf(movie.getId());
        binding.setMovie(movie);
        new AnalyticsTracker(this).logMediaDetail("movie", movie.getTitle(), this);

        // Animates the vote count label from 0 up to the movie's vote count.
        AppUtils.animateVoteCount(0, movie.getVoteCount(), txtVotes);
        loadBackdrop();

    }

    /**
     * Every menu item, including the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the collection stored by showCollection; the button is only reachable once the
     * collection frame has been shown.
     */
    @OnClick(R.id.collectionBtn)
    public void openCollectionActivity() {
        Intent intent = new Intent(this, CollectionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started.
        intent.putExtra("collectionDetails", collection).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Shows a toast instead of opening a page when no IMDB id has been loaded yet; the same guard
     * pattern is used for the official site and TMDB links below.
     */
    @OnClick(R.id.imdb_linear_layout)
    public void openImdbWebsite() {
        if (imdbId == null || imdbId.isEmpty()) {
            Toast.makeText(MovieDetailActivity.this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
            return;
        }
        new AnalyticsTracker(this).logExternalLinkClicked("movieImdb", movie.getTitle(),this);
        Intent intent = new Intent(this, WebViewTest.class);
        intent.putExtra("link", "http://www.imdb.com/title/" + imdbId);
        startActivity(intent);
    }

    @OnClick(R.id.official_site_linear_layout)
    public void openOfficialWebsite() {
        if (officialSiteUrl == null || officialSiteUrl.isEmpty()) {
            Toast.makeText(MovieDetailActivity.this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
            return;
        }
        new AnalyticsTracker(this).logExternalLinkClicked("movieOfficial", movie.getTitle(),this);
        Intent intent = new Intent(this, WebViewTest.class);
        intent.putExtra("link", officialSiteUrl);
        startActivity(intent);
    }

    @OnClick(R.id.tmdb_linear_layout)
    public void openTmdbWebsite() {
        if (tmdbId == null || tmdbId.isEmpty()) {
            Toast.makeText(MovieDetailActivity.this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
            return;
        }
        new AnalyticsTracker(this).logExternalLinkClicked("movieTmdb", movie.getTitle(),this);

        Intent intent = new Intent(this, WebViewTest.class);
        intent.putExtra("link", "https://www.themoviedb.org/movie/" + tmdbId);
        startActivity(intent);
    }

    /**
     * The watched action maps to the account's favourite list, so it goes through
     * updateWatchStatus with "favorite".
     */
    @OnClick(R.id.watched_linear_layout)
    public void postWatchedStatus() {

        new AnalyticsTracker(this).logMarkWatched(this, "movie", movie.getTitle());

        // Without a session only a login prompt is shown, because the list request needs one.
        if (sessionId != null) {
            updateWatchStatus("favorite");
        } else
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
    }


    /**
     * Toggles the watchlist entry for logged-in users; the icons change only after the result
     * arrives in onUserPostResult.
     */
    @OnClick(R.id.watchlist_linear_layout)
    public void postWatchlistStatus() {
        if (sessionId != null) {
            updateWatchStatus("watchlist");
        } else
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.reportLinearLayout)
    public void reportItem() {
        new AnalyticsTracker(this).logReportProblem();
        IntentHelper.openUrl(MovieDetailActivity.this, "https://social.example/app-profile/");
    }

    /**
     * Result of a list add or delete. For "favorite" or "watchlist" with a non-null response it
     * shows the server message and flips the matching flag and views; a newly added favourite also
     * opens the rating dialog. A null response or any other result type changes nothing.
     */
    @Override
    public void onUserPostResult(UserPostResponse userPostResponse, String resultType) {

        // The flip does not read the response content beyond its message, so any non-null response
        // counts as the toggle having happened.
        if (userPostResponse != null && resultType.equalsIgnoreCase("favorite")) {
            Toast.makeText(this, userPostResponse.getStatusMessage(), Toast.LENGTH_SHORT).show();
            // Was favourite, so this result is the removal: the add view comes back and the flag
            // clears.
            if (isFavourite) {
                watchlistLinearLayout.setVisibility(View.VISIBLE);
                watchedLinearLayout.setVisibility(View.GONE);
                isFavourite = false;
            } else {
                watchedLinearLayout.setVisibility(View.VISIBLE);
                watchlistLinearLayout.setVisibility(View.GONE);
                // Marking a movie watched prompts for a rating; a valid value is posted and kept
                // in userRating for onUserRating to show.
                DialogUtils.showRateMovieDialog(MovieDetailActivity.this, new DialogCallback() {
                    @Override
                    public void onDialogAction(String value, Dialog dialog) {
                        if (value != null) {
                            RatingPoster ratingPoster = new RatingPoster(MovieDetailActivity.this, "movie", movieId, value, MovieDetailActivity.this);
                            ratingPoster.postRating();
                            userRating = value;
                            dialog.dismiss();
                        } else
                            Toast.makeText(MovieDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                    }
                });
                isFavourite = true;
            }

        } else if (userPostResponse != null && resultType.equalsIgnoreCase("watchlist")) {
            Toast.makeText(this, userPostResponse.getStatusMessage(), Toast.LENGTH_SHORT).show();
            // Same toggle for the watchlist: the icon pair is swapped and the flag inverted.
            if (isInWatchlist) {
                watchlistIconImg.setVisibility(View.VISIBLE);
                watchlistIconFillImg.setVisibility(View.GONE);
                isInWatchlist = false;
            } else {
                watchlistIconFillImg.setVisibility(View.VISIBLE);
                watchlistIconImg.setVisibility(View.GONE);
                isInWatchlist = true;
            }
        }

    }


    /**
     * Tapping the default rating area opens the bottom sheet fully.
     */
    @OnClick(R.id.default_ratingLayout)
    public void expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Stores the collection for openCollectionActivity and lists the original titles of its parts
     * joined by ", "; for example, parts A, B and C give "A, B, C". isFirstName marks the first
     * name, which gets no leading separator.
     */
    public void showCollection(Collection collection) {
        this.collection = collection;
        collectionFrame.setVisibility(View.VISIBLE);
        boolean isFirstName = true;
        for (int j = 0; j < this.collection.getParts().size(); j++) {
            String name = this.collection.getParts().get(j).getOriginalTitle();
            if (isFirstName) {
                collectionMovieNames = name;
                isFirstName = false;
            } else {
                collectionMovieNames = collectionMovieNames + ", " + name;
            }
        }

        collectionTxt.setText("Part of the " + this.collection.getName());
        collectionMovies.setText(collectionMovieNames);
        collectionMovies.setTypeface(typeface);
        collectionBtn.setTypeface(typeface);
    }


    /**
     * Opens the rating dialog for logged-in users; a null value keeps the dialog open with a
     * prompt, and a valid value is posted and remembered for onUserRating.
     */
    @OnClick(R.id.star_icon)
    public void rateMovie() {
        new AnalyticsTracker(this).logRateMedia(this, "movie", movie.getTitle());

        if (sessionId != null) {
            DialogUtils.showRateMovieDialog(MovieDetailActivity.this, new DialogCallback() {
                @Override
                public void onDialogAction(String value, Dialog dialog) {
                    if (value != null) {
                        RatingPoster ratingPoster = new RatingPoster(MovieDetailActivity.this, "movie", movieId, value, MovieDetailActivity.this);
                        ratingPoster.postRating();
                        userRating = value;
                        dialog.dismiss();
                    } else
                        Toast.makeText(MovieDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows the server's message for every rating result, but only shows the rating for the
     * accepted status codes 12 and 1.
     */
    @Override
    public void onUserRating(UserRating userRating) {
        Toast.makeText(this, userRating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        // Any other status code leaves the user rating area unchanged.
        if (userRating.getStatusCode() == 12 || userRating.getStatusCode() == 1) {
            userRatingLinearLayout.setVisibility(View.VISIBLE);
            // Shows the locally remembered value rather than anything from the response; for
            // example "7" is shown as "7.0".
            userRatingTxt.setText((this.userRating) + ".0");
        }
    }


    /**
     * Uses the movie passed in by launch(), so sharing works before the full details load.
     */
    @OnClick(R.id.share_linear_layout)
    public void shareMovie() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String sharingText = "Hey, Enjoy Watching " + "'" + movie.getTitle() + "' on Pocket Series app. Pocket series app allows you to enjoy movies and series in full hd totally free on your phone. Download it now on https://play.google.com/store/apps/details?id=" + getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * The joined names of this screen's collection; empty until showCollection finds parts.
     */
    String collectionMovieNames = "";

    /**
     * The submit button opens the report dialog.
     */
    @OnClick(R.id.submit)
    public void openReportDialog() {
        DialogUtils.showReportDialog(this);
    }

    /**
     * Hides the progress dialog, then collects backdrop URLs followed by poster URLs at width 780,
     * each passed through ApiClientProvider.server, and opens the slider only when at least one
     * image exists.
     */
    public void showImages(Image imageDetails) {
        hideProgress();
        if (imageDetails != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            // Backdrops are added before posters, so the slider shows them first.
            for (int k = 0; k < imageDetails.getBackdrops().size(); k++) {
                imageUrls.add(ApiClientProvider.server("https://image.tmdb.org/t/p/w780" + imageDetails.getBackdrops().get(k).getFilePath()));
            }
            for (int k = 0; k < imageDetails.getPosters().size(); k++) {
                imageUrls.add(ApiClientProvider.server("https://image.tmdb.org/t/p/w780" + imageDetails.getPosters().get(k).getFilePath()));
            }
            // With no images nothing opens, and the dialog has already been dismissed above.
            if (imageUrls.size() > 0) {
                SliderBuilder sliderBuilder = new SliderBuilder(this);
                sliderBuilder.setImageUrls(imageUrls);
                sliderBuilder.setTheme(0);
                sliderBuilder.start();
            }
        }
    }




    /**
     * Fills the page from the full details: ids and site link, budget and revenue with a
     * comparison bar, genre chips, languages, countries, companies, US release dates and the
     * collection card. It then continues with OMDB when there is an IMDB id and with the videos
     * otherwise, from both the normal and the failure path.
     */
    public void bindMovie(Movie movie) {
        fullMovie = movie;
        try {
            tmdbId = movie.getId();
            imdbId = movie.getImdbId();
            officialSiteUrl = movie.getHomepage();

            // Both values are read before the inner try, so a null budget or revenue throws to the
            // outer catch, which still continues the chain.
            String budgetValue = movie.getBudget().toString();
            String revenueValue = movie.getRevenue().toString();

            try {

                // A zero amount prints as "0.0" and is replaced with the not-available text.
                if (!movie.getBudget().toString().equalsIgnoreCase("0.0")) {
                    budgetValue = movie.getBudget().toString();
                } else
                    budgetValue = getResources().getString(R.string.not_available);

                if (!movie.getRevenue().toString().equalsIgnoreCase("0.0")) {
                    revenueValue = movie.getRevenue().toString();
                } else
                    revenueValue = getResources().getString(R.string.not_available);
            } catch (NullPointerException e) {

            }


            // The bar is only sized when neither value is "N/A"; a value that fails to parse
            // throws to the outer catch.
            if (!revenueValue.equalsIgnoreCase("N/A") && !budgetValue.equalsIgnoreCase("N/A")) {
                LinearLayout budgetBar = findViewById(R.id.budgetbar);
                ViewGroup.LayoutParams params = budgetBar.getLayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                Double budgetValueD = Double.parseDouble(budgetValue);
                Double revenueValueD = Double.parseDouble(revenueValue);
                Double totalValue = budgetValueD + revenueValueD;
                // The bar width is the budget's share of budget plus revenue times the screen
                // width; budget 100, revenue 300 and 1080 pixels give 100 / 400 × 1080 = 270.
                params.width = (int) ((budgetValueD / totalValue) * width);
                budgetBar.setLayoutParams(params);
            }
            // The currency format follows the device's default locale.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            budgetTotalTxt.setText(budgetValue.equalsIgnoreCase(getString(R.string.not_available)) ? getString(R.string.not_available) : formatter.format(Double.parseDouble(budgetValue)));
            revenueTotalTxt.setText(revenueValue.equalsIgnoreCase(getString(R.string.not_available)) ? getString(R.string.not_available) : formatter.format(Double.parseDouble(revenueValue)));
            // Each genre becomes an uppercase single-line label with a 10-pixel right margin, and
            // its name is also added to genreNames; Action then Drama gives "Action , Drama".
            for (int k = 0; k < movie.getGenres().size(); k++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(params);
                textView.setMaxLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setInputType(textView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                textView.setText(movie.getGenres().get(k).getName().toUpperCase());
                textView.setTextColor(ContextCompat.getColor(this, R.color.icons));
                textView.setTypeface(typeface);
                genreLayout.addView(textView);
                genreNames = genreNames == null ? movie.getGenres().get(k).getName() : genreNames + " , " + movie.getGenres().get(k).getName();
            }


            String spokenLanguageValue = "";
            // Each name is followed by ", " and the last two characters are cut off below; English
            // and French give "English, French".
            for (int k = 0; k < movie.getSpokenLanguages().size(); k++) {
                spokenLanguageValue = spokenLanguageValue + movie.getSpokenLanguages().get(k).getName() + ", ";
            }
            // An empty list becomes "-  ", which the same cut turns into "-", so substring never
            // gets a negative end.
            if (movie.getSpokenLanguages().size() == 0) {
                spokenLanguageValue = "-  ";
            }
            spokenLanguage.setText(spokenLanguageValue.substring(0, spokenLanguageValue.length() - 2));
            String productionCountriesValue = "";
            for (int k = 0; k < movie.getProductionCountries().size(); k++) {
                // Countries are shown by their ISO 3166-1 codes, joined and trimmed the same way.
                productionCountriesValue = productionCountriesValue + movie.getProductionCountries().get(k).getIso31661() + ", ";
            }
            if (movie.getProductionCountries().size() == 0) {
                productionCountriesValue = "-  ";
            }
            String productionCompaniesValue = "";
            for (int k = 0; k < movie.getProductionCompanies().size(); k++) {
                productionCompaniesValue = productionCompaniesValue + movie.getProductionCompanies().get(k).getName() + ", ";
            }
            if (movie.getProductionCompanies().size() == 0) {
                productionCompaniesValue = "-  ";
            }
            productionCompanies.setText(productionCompaniesValue.substring(0, productionCompaniesValue.length() - 2));
            productionCountries.setText(productionCountriesValue.substring(0, productionCountriesValue.length() - 2));
            try {
                // The row is only filled from the US entry; with no US entry it stays empty.
                for (int k = 0; k < movie.getReleaseDates().getResults().size(); k++) {
                    if (movie.getReleaseDates().getResults().get(k).getIso31661().equalsIgnoreCase("US")) {
                        releaseInfoRecycler.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        ReleaseDateAdapter releaseDateAdapter = new ReleaseDateAdapter(movie.getReleaseDates().getResults().get(k).getReleaseDates());
                        releaseInfoRecycler.setAdapter(releaseDateAdapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only movies in a collection load its backdrop and details; the card stays hidden
                // until showCollection runs.
                if (movie.getBelongsToCollection() != null) {
                    String collectionId = movie.getBelongsToCollection().getId().toString();
                    // The w500 base URL goes through ApiClientProvider.server before the
                    // collection's backdrop path is appended.
                    String url = ApiClientProvider.server("https://image.tmdb.org/t/p/w500/") + movie.getBelongsToCollection().getBackdropPath();
                    UrlImageViewHelper.setUrlDrawable(collectionImg, url, R.drawable.poster_placeholder, 300000L);

                    CollectionViewModel model = ViewModelProviders.of(this).get(CollectionViewModel.class);
                    model.loadCollection(collectionId);
                    model.getCollection().observe(this, resource -> {
                        handleCollection(resource);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // OMDB needs an IMDB id, so without one the chain skips straight to the videos.
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdb();
            } else
                loadVideos();
        } catch (Exception e) {
            // The failure path makes the same choice, so the later sections still load after an
            // error above.
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdb();
            } else
                loadVideos();
            e.printStackTrace();

        }

    }

    /**
     * Second form of the account lookup result, which also carries the user's rating. A non-null
     * result shows the rating and sets the favourite and watchlist flags and views the same way as
     * onAccountMovieDetail.
     */
    @Override
    public void onMovieDetailAlternative(AccountMovieDetailAlternative accountMovieDetail) {
        try {
            if (accountMovieDetail != null) {
                userRatingLinearLayout.setVisibility(View.VISIBLE);
                // If the rating is missing this throws, and the catch skips the list flags but
                // still calls showStreamOnline.
                userRatingTxt.setText(accountMovieDetail.getRated().getValue());
                if (accountMovieDetail.getFavorite()) {
                    watchedLinearLayout.setVisibility(View.VISIBLE);
                    watchlistLinearLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    watchedLinearLayout.setVisibility(View.GONE);
                    watchlistLinearLayout.setVisibility(View.VISIBLE);
                    isFavourite = false;
                }

                if (accountMovieDetail.getWatchlist()) {
                    watchlistIconFillImg.setVisibility(View.VISIBLE);
                    watchlistIconImg.setVisibility(View.GONE);
                    isInWatchlist = true;
                } else {
                    watchlistIconFillImg.setVisibility(View.GONE);
                    watchlistIconImg.setVisibility(View.VISIBLE);
                    isInWatchlist = false;
                }

            }
            // Ends the chain just as onAccountMovieDetail does, in both the normal and the failure
            // path.
            showStreamOnline();
        } catch (Exception e) {
            showStreamOnline();
        }

    }


}
