/*
 * Shows the detail screen for one TV series. It reads a Movie from the launching intent and fills
 * the header from it at once. It then fetches full details, images and outside ratings through
 * view models, whose LiveData observers call back into this activity. Filling the page runs as a
 * chain: showDetails leads to the ratings lookup or straight to populateTrailers, and from there
 * to populateCast, populateRecommendations and populateSimilar in turn, where each step calls the
 * next from both its normal path and its catch block. The last step loads the signed-in account's
 * state for the series, and the account callbacks set the isFavourite flag that postWatchStatus
 * and onUserPostResult read and flip.
 */
package com.garlelio.series.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.garlelio.imageslider.SliderBuilder;
import com.garlelio.series.Adapter.CastAdapter;
import com.garlelio.series.Adapter.MediaAdapter;
import com.garlelio.series.Adapter.NetworkAdapter;
import com.garlelio.series.Adapter.VideoAdapter;
import com.garlelio.series.R;
import com.garlelio.series.ads.FacebookNativeAds;
import com.garlelio.series.api.AccountDetailLoader;
import com.garlelio.series.api.AccountListUpdater;
import com.garlelio.series.api.RatingPoster;
import com.garlelio.series.callback.AccountMovieDetailCallback;
import com.garlelio.series.callback.DialogCallback;
import com.garlelio.series.callback.MovieDetailAlternativeCallback;
import com.garlelio.series.callback.UserPostCallback;
import com.garlelio.series.callback.UserRatingCallback;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.series.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.series.pojo.AccountDetail.UserPostResponse;
import com.garlelio.series.pojo.AccountDetail.UserRating;
import com.garlelio.series.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.series.pojo.Image.Image;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.newpojo.Cast;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.DateUtils;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.ExpandableTextView;
import com.garlelio.series.utils.ImageUrlUtils;
import com.garlelio.series.utils.IntentHelper;
import com.garlelio.series.utils.LanguageUtils;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.ImageViewModel;
import com.garlelio.series.viewmodel.MovieShareViewModel;
import com.garlelio.series.viewmodel.OmdbViewModel;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that is also its own listener for rating posts, account lookups, list updates and taps
 * on cast or media rows, so every network result lands back in one of its methods on the UI side.
 */
public class SeriesDetailActivity extends AppCompatActivity
        implements UserRatingCallback, AccountMovieDetailCallback, MovieDetailAlternativeCallback, UserPostCallback,
        MediaAdapter.OnMediaClickListener, CastAdapter.OnCastClickListener {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be loaded through AppCompat on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.background_img)
    ImageView background_img;
    @BindView(R.id.awards)
    TextView award;
    @BindView(R.id.layout)
    LinearLayout genreLayout;

    @BindView(R.id.textViewName)
    TextView txtMovieName;
    @BindView(R.id.textViewRating)
    TextView txtImdbRating;
    @BindView(R.id.textViewMetacritic)
    TextView txtMetacriticRating;
    /**
     * Starts out holding the series' own vote average from onCreate and is overwritten by
     * showOmdbRatings when the second OMDb rating is labelled with the matching source.
     */
    @BindView(R.id.textViewRottenTomato)
    TextView txtRottenTomatoRating;
    @BindView(R.id.textViewReleaseTime)
    TextView txtReleaseTime;
    @BindView(R.id.textViewPlayTime)
    TextView txtPlayDuration;
    @BindView(R.id.textViewVotingStatus)
    TextView txtVotes;

    /**
     * Receives the overview text in onCreate, or the not_available string when the series has no
     * overview.
     */
    @BindView(R.id.tvDescription)
    ExpandableTextView txtOverview;
    @BindView(R.id.hListView)
    RecyclerView hListView;
    @BindView(R.id.hYoutubeView)
    RecyclerView hYoutubeView;
    @BindView(R.id.castWrapperLayout)
    LinearLayout castWrapperLayout;
    @BindView(R.id.trailerWrapperLayout)
    LinearLayout trailerWrapperLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.hRecommendMovieView)
    RecyclerView hRecommendMovieView;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;

    @BindView(R.id.userRatingTxt)
    TextView userRatingTxt;
    @BindView(R.id.userRatingLinearLayout)
    LinearLayout userRatingLinearLayout;
    /**
     * Shown when the account reports the series as a favourite; watchlistLinearLayout is shown in
     * the opposite case, so at most one of the two is visible after an account callback.
     */
    @BindView(R.id.eye)
    LinearLayout watchedLinearLayout;
    @BindView(R.id.watchlist)
    LinearLayout watchlistLinearLayout;
    @BindView(R.id.facebook_icon_layout)
    LinearLayout fbIconLayout;
    @BindView(R.id.insta_icon_layout)
    LinearLayout instaIconLayout;
    @BindView(R.id.twitter_icon_layout)
    LinearLayout twitterIconLayout;

    @BindView(R.id.hSimilarMovieView)
    RecyclerView hSimilarMovieView;
    @BindView(R.id.similarLinearLayout)
    LinearLayout similarLinearLayout;
    @BindView(R.id.someFacts)
    LinearLayout someFacts;

    @BindView(R.id.createdBy)
    TextView createdBy;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.channelName)
    TextView channelName;
    @BindView(R.id.productionCompanies)
    TextView productionCompanies;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rating)
    RatingBar ratingBar;
    @BindView(R.id.originalTitle)
    TextView originalTitle;
    @BindView(R.id.lastAirDate)
    TextView lastAirDate;
    @BindView(R.id.firstAirDate)
    TextView firstAirDate;
    @BindView(R.id.seasonNo)
    TextView seasonNo;
    @BindView(R.id.episodeNo)
    TextView episodeNo;
    @BindView(R.id.episodeRunTime)
    TextView episodeRunTime;
    @BindView(R.id.inProduction)
    TextView inProduction;
    @BindView(R.id.type)
    TextView type;
    /**
     * Receives one numbered TextView per season from showDetails, skipping season 0.
     */
    @BindView(R.id.seasonWrapperLayout)
    LinearLayout seasonLayout;

    @BindView(R.id.collection_background)
    ImageView collection_background;
    /**
     * Hidden in setupToolbar and made visible in showDetails once the season list is read.
     */
    @BindView(R.id.frame)
    FrameLayout collectionFrame;
    @BindView(R.id.collectionBtn)
    Button collectionBtn;
    @BindView(R.id.collectionTxt)
    TextView collectionTxt;
    @BindView(R.id.seasonDescription)
    TextView seasonDescriptionTxt;
    @BindView(R.id.networkRecycler)
    RecyclerView networkRecycler;
    @BindView(R.id.seriesInfo)
    TextView seriesInfoTxt;

    /**
     * Made visible and loaded only on the loadAd path where no usable cached native ad exists.
     */
    @BindView(R.id.maxAdView)
    MaxAdView maxAdView;

    /**
     * Loaded in onCreate and reused for the season number views and the seasons button in
     * showDetails; genre labels build their own Typeface instead.
     */
    Typeface fontTypeface;


    /**
     * userRating keeps the last score picked in a rating dialog so onUserRating can display it;
     * backdropUrl is built in loadBackdrop and passed on to cast profile screens.
     */
    String userRating, backdropUrl;
    /**
     * Set in showDetails from the external ids; it decides whether the OMDb lookup runs and
     * whether openImdbWebsite has a link to open.
     */
    String imdbId;
    String tmdbId;
    /**
     * String form of the intent series' id, used as the key in every details, image, rating and
     * account request.
     */
    String seriesId;
    /**
     * Replaced by a new dialog on every showProgress call and dismissed by hideProgress.
     */
    ProgressDialog progressDialog;
    /**
     * series is the partial record from the intent and is available from onCreate on;
     * seriesDetails is the full record and stays null until showDetails runs.
     */
    Movie series;
    Movie seriesDetails;
    Boolean isWatchlist = false;
    /**
     * Last known favourite state for the signed-in account; postWatchStatus reads it to choose
     * between removing and adding, and onUserPostResult flips it after each successful post.
     */
    Boolean isFavourite = false;

    /**
     * Null when no session is stored, which is the test every account feature uses for a signed-in
     * user.
     */
    String sessionId;
    /**
     * The ad currently being shown or loaded; loadFacebookAd replaces it, and its onAdLoaded
     * callback binds only an ad that is still this one.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;

    /**
     * Genre names joined for ViewSeasonsActivity; each name keeps three trailing spaces, so Drama
     * then Crime gives "Drama    , Crime   ".
     */
    String genreText = null;

    /**
     * The three social URLs and facebookId are set in showDetails only when the matching external
     * id is present and non-empty.
     */
    String instagramUrl;
    String twitterUrl;
    String facebookUrl;

    String facebookId;


    String overview;


    /**
     * Set from the details response and checked for null or empty before openOfficialWebsite opens
     * it.
     */
    String homepage;

    /**
     * The extra key must match the one onCreate reads back, since onCreate dereferences the series
     * without a null check.
     */
    public static void start(Context context, Movie series) {
        Intent starter = new Intent(context, SeriesDetailActivity.class);
        starter.putExtra("SERIES_DETAILS", series);
        context.startActivity(starter);
    }


    /**
     * Uses the activity-scoped view model, so it survives rotation; each result the LiveData emits
     * is routed to handleImagesResult.
     */
    private void loadSeriesImages() {
        ImageViewModel imageViewModel = ViewModelProviders.of(this).get(ImageViewModel.class);
        imageViewModel.loadImage(seriesId, "tv");
        imageViewModel.getImage().observe(SeriesDetailActivity.this, resource -> handleImagesResult(resource));
    }

    /**
     * Starts the page chain: a successful result reaches showDetails, which triggers every later
     * loading step.
     */
    private void loadDetails() {
        MovieShareViewModel movieShareViewModel = ViewModelProviders.of(this).get(MovieShareViewModel.class);
        movieShareViewModel.loadMovie("tv", seriesId);
        movieShareViewModel.getMovie().observe(SeriesDetailActivity.this, resource -> handleDetailsResult(resource));
    }

    /**
     * Runs only when showDetails found an IMDb id; a successful result reaches showOmdbRatings,
     * which continues the chain with populateTrailers.
     */
    private void loadOmdbRatings() {
        OmdbViewModel omdbViewModel = ViewModelProviders.of(this).get(OmdbViewModel.class);
        omdbViewModel.loadOmdb(imdbId);
        omdbViewModel.getOmdb().observe(SeriesDetailActivity.this, resource -> handleOmdbResult(resource));
    }


    /**
     * Any exception from show is swallowed, so loadSeriesImage goes on to request the images
     * whether or not the dialog appeared.
     */
    private void showProgress(String title) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(title);

        try {
            progressDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Uses the shared cached ad only when it has loaded and is not invalidated. Otherwise it
     * requests a fresh native ad, which binds itself later in its onAdLoaded, and at the same time
     * shows and loads the banner as a second source. A null pointer anywhere on these paths falls
     * back to requesting a native ad alone.
     */
    private void loadAd() {
        try {
            FacebookNativeAds.getInstance();
            nativeAd = FacebookNativeAds.getNativeAd();
            if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                bindNativeAd(nativeAd);
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
                analyticsTracker.logFacebookNativeAdsShown();
            } else {
                loadFacebookAd();
                maxAdView.setVisibility(View.VISIBLE);
                // The banner listener only logs events; it never changes visibility, so a failed
                // banner stays in the layout as it was set above.
                maxAdView.setListener(new MaxAdViewAdListener() {

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        Logger.logEvent("onAdClicked");
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                        Logger.logEvent("adcollapsed");
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                        Logger.logEvent("onAdDisplayFailed");
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        Logger.logEvent("displayed");
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {
                        Logger.logEvent("expanded");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        Logger.logEvent("onAdHidden");
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, int errorCode) {
                        Logger.logEvent("failed to load");
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Logger.logEvent("loaded");
                    }

                });
                // Loading starts only after the listener is attached, so the load callbacks reach
                // it.
                maxAdView.loadAd();

                // The banner impression is logged at request time, before any load result is
                // known.
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
                analyticsTracker.logApplovinNativeAdsShown();
            }
        } catch (NullPointerException ne) {
            loadFacebookAd();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void hideProgress() {
        // Needs showProgress to have run first, or progressDialog is null. In this class only
        // loadSeriesImage opens the dialog, before the images load that handleImagesResult ends.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Can run from the cached path in loadAd or from a fresh ad's onAdLoaded; in both cases it
     * fills the ad layout from the ad's metadata and then asks the shared cache to fetch the next
     * ad.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(SeriesDetailActivity.this);
        // Inflated with attachToRoot false and added by hand on the next line, so the container's
        // layout params apply without the view being attached twice.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SeriesDetailActivity.this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container when an ad is bound more
        // than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as clickable; the media and icon
        // views are handed over for the SDK to fill.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Load Again
        FacebookNativeAds.getInstance();
        // Prefetches the next ad into the shared cache, so a later detail screen can take the
        // cached path in loadAd.
        FacebookNativeAds.loadNativeAd(SeriesDetailActivity.this);
    }

    /**
     * Must run after ButterKnife.bind, because it uses bound views.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // On KitKat and later the content draws under a translucent status bar, so the toolbar
        // gets a top margin equal to the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            params.setMargins(0, AppUtils.getStatusBarHeight(this), 0, 0);
        }

        // The back arrow is tinted with SRC_ATOP so only its opaque pixels take the colour.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        drawable.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        // These sections start hidden; each populate step shows its own section only when it has
        // items to display.
        trailerWrapperLayout.setVisibility(View.GONE);
        castWrapperLayout.setVisibility(View.GONE);
        someFacts.setVisibility(View.GONE);
        collectionFrame.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.GONE);
        similarLinearLayout.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super makes sure the activity closes even if the default back
        // handling does not finish it.
        finish();
    }

    /**
     * Order matters: the layout must be set before binding, and binding must happen before
     * setupToolbar and loadAd touch views. The partial series from the intent fills the header at
     * once, and loadBackdrop at the end starts the network chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        ButterKnife.bind(this);

        setupToolbar();
        loadAd();
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Homenaje-Regular.ttf");


        PreferenceStore<String> session = new PreferenceStore<>(this);
        // A stored empty string means no login and is turned into null, so the rest of the class
        // only has to check for null.
        sessionId = session.get("SESSION_ID", "");
        sessionId = sessionId.equals("") ? null : sessionId;
        series = (Movie) getIntent().getSerializableExtra("SERIES_DETAILS");

        seriesId = String.valueOf(series.getId());


        txtMovieName.setText(series.getName().toUpperCase());

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logMediaDetail("series", series.getName(), SeriesDetailActivity.this);


        // Counts the vote text up from zero to the series' vote count.
        AppUtils.animateVoteCount(0, series.getVoteCount(), txtVotes);

        String voteAverage = String.valueOf(series.getVoteAverage());
        // An average of exactly 0.0 is treated as no rating and leaves the layout's default text;
        // 7.8, for example, is shown as "7.8".
        try {
            if (!voteAverage.equalsIgnoreCase(null) && !voteAverage.equalsIgnoreCase("0.0")) {
                txtRottenTomatoRating.setText(voteAverage);
            }
        } catch (NullPointerException ignored) {
        }


        String description;
        if (series.getOverview() != null) {
            description = series.getOverview();
        } else
            description = getResources().getString(R.string.not_available);

        overview = description;
        txtOverview.setText(description);

        // Uses the first-air date from the intent record; showDetails sets the separate
        // first-air-date field from the full record later.
        txtReleaseTime.setText(DateUtils.formatDisplayDate(series.getFirstAirDate()));

        loadBackdrop();

    }

    /**
     * Falls back to the poster when there is no backdrop. loadDetails runs from both the normal
     * path and the catch block, so a failure while setting the image never stops the chain.
     */
    private void loadBackdrop() {
        try {
            String backdropPath = series.getBackdropPath() != null ? series.getBackdropPath() : series.getPosterPath();
            backdropUrl = ImageUrlUtils.buildImageUrl(backdropPath, "backdrop");
            // The last argument is a cache age in milliseconds; 300000 keeps the image for five
            // minutes.
            UrlImageViewHelper.setUrlDrawable(background_img, backdropUrl, null, 300000L);

            loadDetails();

        } catch (Exception e) {
            loadDetails();
            e.printStackTrace();
        }
    }


    /**
     * Every menu item, the home arrow included, closes the screen; no item is handled on its own.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The icon is visible only when showDetails found a Facebook id, so facebookUrl and facebookId
     * are set by the time it can be tapped.
     */
    @OnClick(R.id.facebook_icon_layout)
    public void openFacebook() {
        String facebookUrlResolved = IntentHelper.getFacebookPageUrl(this, facebookUrl, facebookId);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(facebookUrlResolved));
        startActivity(intent);

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logSocialMedia("series", "facebook", SeriesDetailActivity.this);
    }

    /**
     * Opens one fixed profile, not the series' own account; openInsta handles the series' page.
     */
    @OnClick(R.id.insta_icon_layout)
    public void followOnInstagram() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logFollowInsta();
        IntentHelper.openUrl(this, "https://www.instagram.com/example_profile/");


    }

    /**
     * instagramUrl is set in showDetails only when an Instagram id exists.
     */
    @OnClick(R.id.insta_button)
    public void openInsta() {
        IntentHelper.openUrl(this, instagramUrl);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logSocialMedia("series", "instagram", SeriesDetailActivity.this);
    }

    @OnClick(R.id.twitter_button)
    public void openTwitter() {
        IntentHelper.openTwitter(this, twitterUrl);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logSocialMedia("series", "twitter", SeriesDetailActivity.this);
    }

    /**
     * Success hides the dialog inside showImages, while the error cases hide it here before
     * showing their own dialog. Any other status falls through without action and leaves the
     * progress dialog showing.
     */
    private void handleImagesResult(Resource<Image> resource) {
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
     * Only SUCCESS continues to showDetails; on an error the user sees a dialog and none of the
     * later chain steps run.
     */
    private void handleDetailsResult(Resource<Movie> resource) {
        switch (resource.status) {
            case SUCCESS:
                showDetails(resource.data);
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
     * Only SUCCESS goes on to showOmdbRatings, the sole caller of populateTrailers on this branch,
     * so after an error the trailer, cast, recommendation and similar rows are not filled.
     */
    private void handleOmdbResult(Resource<OMDB> resource) {
        switch (resource.status) {
            case SUCCESS:
                showOmdbRatings(resource.data);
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
     * imdbId is null until showDetails has run, so a tap before the details arrive shows the toast
     * instead.
     */
    @OnClick(R.id.openImdb)
    public void openImdbWebsite() {
        if (imdbId != null && !imdbId.equals("")) {

            AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
            analyticsTracker.logExternalLinkClicked("seriesImdb", series.getName(), SeriesDetailActivity.this);

            // External pages open in the in-app WebViewTest screen, which receives the address
            // under the "link" extra.
            Intent intent = new Intent(SeriesDetailActivity.this, WebViewTest.class);
            intent.putExtra("link", "http://www.imdb.com/title/" + imdbId);
            startActivity(intent);
        } else {
            Toast.makeText(SeriesDetailActivity.this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * tmdbId comes from the full details record, so this also falls back to the toast until
     * showDetails has run.
     */
    @OnClick(R.id.openTmdb)
    public void openTmdbWebsite() {
        if (tmdbId != null && !tmdbId.equals("")) {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
            analyticsTracker.logExternalLinkClicked("seriesTmdb", series.getName(), SeriesDetailActivity.this);

            Intent intent = new Intent(SeriesDetailActivity.this, WebViewTest.class);
            intent.putExtra("link", "https://www.themoviedb.org/tv/" + tmdbId);
            startActivity(intent);
        } else {
            Toast.makeText(SeriesDetailActivity.this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like the other link handlers, this opens the page in WebViewTest and falls back to a toast
     * when no homepage was given.
     */
    @OnClick(R.id.openOfficialWebsite)
    public void openOfficialWebsite() {
        if (homepage != null && !homepage.equals("")) {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
            analyticsTracker.logExternalLinkClicked("seriesOfficial", series.getName(), SeriesDetailActivity.this);

            Intent intent = new Intent(SeriesDetailActivity.this, WebViewTest.class);
            intent.putExtra("link", homepage);
            startActivity(intent);
        } else {
            Toast.makeText(SeriesDetailActivity.this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
        }
    }

    //for things in season
    private void openSeasons(View view) {
        // The View parameter lets this method serve as the seasons button's OnClickListener
        // through a method reference in showDetails.
        ViewSeasonsActivity.start(this, seriesDetails, genreText);
    }

    /**
     * Shows the cast row only when the credits hold at least one entry, and registers this
     * activity as the adapter's listener so taps reach onCastClick.
     */
    private void populateCast() {
        try {
            if (seriesDetails.getCredits().getCast().size() > 0) {
                castWrapperLayout.setVisibility(View.VISIBLE);
                hListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                CastAdapter hAdapter = new CastAdapter(seriesDetails.getCredits().getCast(), SeriesDetailActivity.this);
                hListView.setAdapter(hAdapter);
            }
            populateRecommendations();

        } catch (Exception e) {
            populateRecommendations();
            e.printStackTrace();
        }

    }

    /**
     * Replaces nativeAd with a new request each time it is called. The listener binds the ad into
     * the native container once it loads; errors and other events are only logged.
     */
    private void loadFacebookAd() {
        nativeAd = new NativeAd(this, "FACEBOOK_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets

                Log.e("SeriesDetailActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

                Log.e("SeriesDetailActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                Log.d("SeriesDetailActivity", "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

                Log.d("SeriesDetailActivity", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression

                Log.d("SeriesDetailActivity", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Skips entries missing an id or a poster path; for example, five results with two lacking
     * posters leave three shown, and none left keeps the section hidden.
     */
    private void populateRecommendations() {

        List<Movie> recommendationList = new ArrayList<>();
        for (Movie recommendations : seriesDetails.getRecommendations().getResults()) {
            if (recommendations.getId() != null && recommendations.getPosterPath() != null) {
                recommendationList.add(recommendations);
            }
        }
        try {
            if (recommendationList.size() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
                hRecommendMovieView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaAdapter mAdapter = new MediaAdapter(this, recommendationList, "tv");
                hRecommendMovieView.setAdapter(mAdapter);

            }
            populateSimilar();

        } catch (Exception e) {
            populateSimilar();
            e.printStackTrace();
        }

    }

    /**
     * Filters the same way as recommendations. As the last chain step, it loads the account state
     * only when a session exists, from both the normal path and the catch block.
     */
    private void populateSimilar() {

        List<Movie> similarList = new ArrayList<>();
        for (Movie similar : seriesDetails.getSimilar().getResults()) {
            if (similar.getId() != null && similar.getPosterPath() != null) {
                similarList.add(similar);
            }
        }

        try {
            if (similarList.size() > 0) {
                similarLinearLayout.setVisibility(View.VISIBLE);
                hSimilarMovieView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaAdapter mAdapter = new MediaAdapter(this, similarList, "tv");
                hSimilarMovieView.setAdapter(mAdapter);

            }

            if (sessionId != null) {
                loadAccountDetail();
            }

        } catch (Exception e) {
            if (sessionId != null) {
                loadAccountDetail();
            }
            e.printStackTrace();
        }

    }

    /**
     * The facts section is shown unconditionally because by now the details have loaded; the
     * trailer row appears only with at least one video, and the chain always moves on to
     * populateCast.
     */
    private void populateTrailers() {
        someFacts.setVisibility(View.VISIBLE);

        try {
            if (seriesDetails.getVideos().getResults().size() > 0) {
                trailerWrapperLayout.setVisibility(View.VISIBLE);
                hYoutubeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                VideoAdapter vAdapter = new VideoAdapter(SeriesDetailActivity.this, seriesDetails.getVideos().getResults());
                hYoutubeView.setAdapter(vAdapter);
            }
            populateCast();

        } catch (Exception e) {
            populateCast();
            e.printStackTrace();
        }
    }

    /**
     * The analytics event is logged before the login check, so taps from users who are not signed
     * in are counted too. Passing "favorite" sends postWatchStatus down its favourite branch.
     */
    @OnClick(R.id.eye)
    public void postWatchedStatus() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logMarkWatched(SeriesDetailActivity.this, "series", series.getName());
        if (sessionId != null) {
            postWatchStatus("favorite");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Syncs the watched and watchlist views and isFavourite with the account's favourite flag; any
     * exception is swallowed, leaving both views and the flag as they were.
     */
    @Override
    public void onAccountMovieDetail(AccountMovieDetail accountMovieDetail) {

        if (accountMovieDetail != null) {
            try {
                if (accountMovieDetail.getFavorite()) {
                    watchedLinearLayout.setVisibility(View.VISIBLE);
                    watchlistLinearLayout.setVisibility(View.GONE);

                    isFavourite = true;
                } else {
                    watchedLinearLayout.setVisibility(View.GONE);
                    watchlistLinearLayout.setVisibility(View.VISIBLE);

                    isFavourite = false;
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Shows the user's own rating first; if reading it throws, the favourite branch is skipped, so
     * the views and isFavourite keep their previous state.
     */
    @Override
    public void onMovieDetailAlternative(AccountMovieDetailAlternative accountMovieDetailAlternative) {

        if (accountMovieDetailAlternative != null) {
            try {
                userRatingLinearLayout.setVisibility(View.VISIBLE);
                userRatingTxt.setText(accountMovieDetailAlternative.getRated().getValue());
                if (accountMovieDetailAlternative.getFavorite()) {
                    watchedLinearLayout.setVisibility(View.VISIBLE);
                    watchlistLinearLayout.setVisibility(View.GONE);

                    isFavourite = true;
                } else {
                    watchlistLinearLayout.setVisibility(View.VISIBLE);
                    watchedLinearLayout.setVisibility(View.GONE);

                    isFavourite = false;
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * A null value from the dialog keeps the dialog open with a toast. Otherwise the rating is
     * posted, the value is kept for onUserRating to display, and the dialog closes.
     */
    @OnClick(R.id.rateMovie)
    public void rateMovie() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logRateMedia(SeriesDetailActivity.this, "series", series.getName());

        if (sessionId != null) {
            DialogUtils.showRateMovieDialog(this, new DialogCallback() {
                @Override
                public void onDialogAction(String value, Dialog dialog) {
                    if (value != null) {
                        new RatingPoster(SeriesDetailActivity.this, "tv", seriesId, value,
                                SeriesDetailActivity.this).postRating();
                        userRating = value;
                        dialog.dismiss();
                    } else {
                        Toast.makeText(SeriesDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.shareMovielayout)
    public void shareMovie() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The store link is built from this app's package name, so it always points at the
        // installed app's own listing.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Enjoy Watching '" + series.getName() + "' on Pocket Series app. Pocket series app allows you to enjoy movies and series in full hd totally free on your phone. Download it now on https://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(sendIntent);
    }

    @OnClick(R.id.reportProblemLayout)
    public void reportItem() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logReportProblem();
        // Opens a fixed profile page rather than a series-specific form.
        IntentHelper.openUrl(this, "https://www.instagram.com/example_profile/");
    }

    /**
     * The response message is toasted in every case, but the rating view updates only for status
     * codes 1 and 12. For example, a chosen value of "8" is shown as "8.0".
     */
    @Override
    public void onUserRating(UserRating userRating) {
        Toast.makeText(this, userRating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        if (userRating.getStatusCode() == 12 || userRating.getStatusCode() == 1) {
            userRatingLinearLayout.setVisibility(View.VISIBLE);
            userRatingTxt.setText(this.userRating + ".0");
        }
    }

    /**
     * Keeps the full record and fills the facts, genres, networks and social links inside one try,
     * so a failure there skips the rest of that block. The seasons part and the next chain step
     * sit in a second try, so they still run after such a failure.
     */
    public void showDetails(Movie details) {
        seriesDetails = details;
        try {

            this.imdbId = details.getExternalIds().getImdbId();
            tmdbId = seriesDetails.getId();
            homepage = seriesDetails.getHomepage();

            // Each genre gets its own TextView in the genre row and is appended to genreText for
            // the seasons screen.
            for (int i = 0; i < seriesDetails.getGenres().size(); i++) {
                String item = seriesDetails.getGenres().get(i).getName() + "   ";
                TextView txtView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                txtView.setLayoutParams(params);
                txtView.setMaxLines(1);
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                txtView.setInputType(txtView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                txtView.setText(item.toUpperCase());
                txtView.setTextColor(this.getResources().getColor(R.color.icons));
                // A new Typeface is created from the asset for each genre view rather than reusing
                // fontTypeface.
                txtView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Homenaje-Regular.ttf"));

                genreLayout.addView(txtView);

                genreText = genreText == null ? item : genreText + " , " + item;

            }
            if (seriesDetails.getLastAirDate() != null) {
                lastAirDate.setText(DateUtils.formatDisplayDate(seriesDetails.getLastAirDate()));
            }
            if (seriesDetails.getFirstAirDate() != null) {
                firstAirDate.setText(DateUtils.formatDisplayDate(seriesDetails.getFirstAirDate()));
            }

            if (seriesDetails.getOriginalName() != null && !seriesDetails.getOriginalName().isEmpty()) {
                originalTitle.setText(seriesDetails.getOriginalName());
            }
            if (seriesDetails.getNumberOfSeasons() != null && !seriesDetails.getNumberOfSeasons().toString().isEmpty()) {
                seasonNo.setText(AppUtils.stringify(seriesDetails.getNumberOfSeasons().toString()));

            }

            // The short label uses the raw counts, so 5 seasons and 62 episodes give "S5 E62";
            // this line also reads the season count, which would throw if that count were null.
            if (seriesDetails.getNumberOfEpisodes() != null && !seriesDetails.getNumberOfEpisodes().toString().isEmpty()) {
                episodeNo.setText(AppUtils.stringify(seriesDetails.getNumberOfEpisodes().toString()));
                seriesInfoTxt.setText("S" + seriesDetails.getNumberOfSeasons().toString() + " E" + seriesDetails.getNumberOfEpisodes().toString());
            }


            if (seriesDetails.getInProduction()) {
                inProduction.setText(AppUtils.stringify(seriesDetails.getInProduction()));
            } else {
                inProduction.setText(AppUtils.stringify(seriesDetails.getInProduction()));
            }

            if (seriesDetails.getType() != null && !seriesDetails.getType().isEmpty()) {
                type.setText((seriesDetails.getType()));
            }

            String runTimes;

            // Each run time is prefixed with a comma and the first comma is dropped, so [45, 60]
            // becomes ",45,60", then "45,60 mins".
            if (seriesDetails.getEpisodeRunTime().size() > 0) {
                runTimes = "";
                for (int i = 0; i < seriesDetails.getEpisodeRunTime().size(); i++) {
                    runTimes += "," + String.valueOf(seriesDetails.getEpisodeRunTime().get(i));
                }
                txtPlayDuration.setText(AppUtils.stringify(runTimes.substring(1) + " mins"));
                episodeRunTime.setText(AppUtils.stringify(runTimes.substring(1) + " mins"));
            } else {
                txtPlayDuration.setText("N/A");
                episodeRunTime.setText("-");
            }


            // Every name is followed by ", " and the final two characters are cut, so ["A", "B"]
            // becomes "A, B". An empty list is padded to "-  " so the same cut leaves "-".
            String createdBy = "";
            for (int i = 0; i < seriesDetails.getCreatedBy().size(); i++) {
                createdBy += seriesDetails.getCreatedBy().get(i).getName() + ", ";
            }

            if (seriesDetails.getCreatedBy().size() == 0) {
                createdBy = "-" + "  ";
            }
            this.createdBy.setText(createdBy.substring(0, createdBy.length() - 2));


            // Language codes are turned into display names, and the list is joined and trimmed the
            // same way as creators.
            String language = "";
            for (int i = 0; i < seriesDetails.getLanguages().size(); i++) {
                language += LanguageUtils.getLanguageName(seriesDetails.getLanguages().get(i)) + ", ";

            }

            if (seriesDetails.getLanguages().size() == 0) {
                language = "-" + "  ";
            }
            this.language.setText(language.substring(0, language.length() - 2));

            // The same join-and-trim pattern, with "N/A" as the empty value for networks.
            String channelName = "";
            for (int i = 0; i < seriesDetails.getNetworks().size(); i++) {
                channelName += seriesDetails.getNetworks().get(i).getName() + ", ";
            }

            if (seriesDetails.getNetworks().size() == 0) {
                channelName = "N/A" + "  ";
            }
            this.channelName.setText(channelName.substring(0, channelName.length() - 2));

            String status;
            if (seriesDetails.getStatus() != null) {
                status = seriesDetails.getStatus();
            } else {
                status = "-";
            }
            this.status.setText(status);

            // Production companies follow the same join-and-trim pattern, with "-" when there are
            // none.
            String prodCompanies = "";
            for (int i = 0; i < seriesDetails.getProductionCompanies().size(); i++) {
                prodCompanies += seriesDetails.getProductionCompanies().get(i).getName() + ", ";
            }
            if (seriesDetails.getProductionCompanies().size() == 0) {
                prodCompanies = "-" + "  ";
            }
            productionCompanies.setText(prodCompanies.substring(0, prodCompanies.length() - 2));


            // Has its own try, so a failure in the network logo row does not stop the social link
            // setup below it.
            try {
                if (seriesDetails.getNetworks().size() > 0) {
                    for (int i = 0; i < seriesDetails.getNetworks().size(); i++) {

                        networkRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        NetworkAdapter hAdapter = new NetworkAdapter(SeriesDetailActivity.this, seriesDetails.getNetworks());
                        networkRecycler.setAdapter(hAdapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each icon is shown and its URL stored only when the matching id is non-empty, which
            // is what the click handlers above rely on.
            try {
                if (seriesDetails.getExternalIds().getFacebookId() != null && !seriesDetails.getExternalIds().getFacebookId().isEmpty()) {
                    fbIconLayout.setVisibility(View.VISIBLE);
                    this.facebookId = seriesDetails.getExternalIds().getFacebookId();
                    this.facebookUrl = "https://www.facebook.com/" + seriesDetails.getExternalIds().getFacebookId();
                }
                if (seriesDetails.getExternalIds().getInstagramId() != null && !seriesDetails.getExternalIds().getInstagramId().isEmpty()) {
                    instaIconLayout.setVisibility(View.VISIBLE);
                    this.instagramUrl = "https://www.instagram.com/" + seriesDetails.getExternalIds().getInstagramId();
                }
                if (seriesDetails.getExternalIds().getTwitterId() != null && !seriesDetails.getExternalIds().getTwitterId().isEmpty()) {
                    twitterIconLayout.setVisibility(View.VISIBLE);
                    this.twitterUrl = "https://www.twitter.com/" + seriesDetails.getExternalIds().getTwitterId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!seriesDetails.getSeasons().equals(null)) {
                collectionFrame.setVisibility(View.VISIBLE);
                // Before Lollipop the button gets a plain background colour.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    collectionBtn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.right_border));
                }

                String backdropImage = seriesDetails.getBackdropPath();
                seasonDescriptionTxt.setText(seriesDetails.getOverview());

                // The collection card uses the series backdrop at a fixed size and falls back to
                // the poster placeholder while it loads or if it fails.
                String backdrop = ApiClientProvider.server("https://image.tmdb.org/t/p/w500/") + backdropImage;
                UrlImageViewHelper.setUrlDrawable(collection_background, backdrop, R.drawable.poster_placeholder, 300000L);

                collectionTxt.setText("Seasons | ");


                for (int i = 0; i < seriesDetails.getSeasons().size(); i++) {

                    String seasonNumber = String.valueOf(seriesDetails.getSeasons().get(i).getSeasonNumber());


                    // Season 0 is skipped, so seasons 0, 1 and 2 produce chips reading " 1" and "
                    // 2".
                    if (!seasonNumber.equalsIgnoreCase("0")) {
                        TextView textView = new TextView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(7, 15, 7, 7);
                        textView.setPadding(5, 5, 5, 5);
                        textView.setLayoutParams(params);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(Color.WHITE);
                        textView.setMaxLines(2);
                        textView.setInputType(textView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setBackgroundResource(R.drawable.season_no_background);
                        textView.setText(" " + seasonNumber);
                        textView.setTypeface(fontTypeface);

                        seasonLayout.addView(textView);

                    }


                }

                collectionBtn.setTypeface(fontTypeface);
                collectionBtn.setOnClickListener(this::openSeasons);

            }

            // With an IMDb id the chain goes through the ratings lookup first; without one it goes
            // straight to populateTrailers. The catch block repeats this choice so the chain still
            // starts if the seasons part throws.
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdbRatings();
            } else {
                populateTrailers();
            }
        } catch (Exception e) {
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdbRatings();
            } else {
                populateTrailers();
            }

            e.printStackTrace();
        }


    }


    /**
     * Passes the cast member's picture, id and name, plus this screen's backdrop, which serves as
     * the profile screen's background.
     */
    @Override
    public void onCastClick(Cast cast) {
        Intent intent = new Intent(SeriesDetailActivity.this, ProfileDetailActivity.class);
        intent.putExtra("profilePicLink", ImageUrlUtils.buildImageUrl(cast.getProfilePath(), "cast"));
        intent.putExtra("profileId", String.valueOf(cast.getId()));
        intent.putExtra("profileName", cast.getName());
        intent.putExtra("profileBackground", backdropUrl);
        startActivity(intent);
    }

    /**
     * Opens the picked item in a new instance of this screen and finishes the current one, so back
     * does not return to it; typeOfMedia is not used.
     */
    @Override
    public void onMediaClick(Movie recommend, String typeOfMedia) {
        SeriesDetailActivity.start(SeriesDetailActivity.this, recommend);
        finish();
    }

    /**
     * For the "watchlist" type it chooses between removal and addition by isWatchlist, and for any
     * other type by isFavourite. Removal sends a delete request with the flag false, and addition
     * submits the item with true. The result comes back through onUserPostResult.
     */
    private void postWatchStatus(String type) {
        Logger.logValue("watchlistValue", "" + isWatchlist);
        Logger.logValue("FavouriteValue", "" + isFavourite);
        if (type.equalsIgnoreCase("watchlist")) {
            if (isWatchlist) {
                WatchlistDeleteRequest watchlistDeleteRequest = new WatchlistDeleteRequest("tv", seriesId, false);
                AccountListUpdater accountListUpdater = new AccountListUpdater(this, type, watchlistDeleteRequest, this);
                accountListUpdater.deleteWatchlistItem();
            } else {

                AccountListUpdater accountListUpdater = new AccountListUpdater(this, "tv", type, seriesId,
                        true, this);
                accountListUpdater.submitToList();

            }
        } else {
            if (isFavourite) {
                FavouriteDeleteRequest favouriteDeleteRequest = new FavouriteDeleteRequest("tv", seriesId, false);
                AccountListUpdater accountListUpdater = new AccountListUpdater(this, type, favouriteDeleteRequest, this);
                accountListUpdater.deleteFavourite();

            } else {
                AccountListUpdater accountListUpdater = new AccountListUpdater(this, "tv", type, seriesId,
                        true, this);
                accountListUpdater.submitToList();
            }
        }
    }

    /**
     * For any non-null response, whichever type was posted, it flips isFavourite and swaps the two
     * views. When the series has just been added, the rating dialog opens, with the same value
     * handling as rateMovie.
     */
    @Override
    public void onUserPostResult(UserPostResponse userPostResponse, String type) {
        if (userPostResponse != null) {
            Toast.makeText(this, userPostResponse.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (isFavourite) {
                watchlistLinearLayout.setVisibility(View.VISIBLE);
                watchedLinearLayout.setVisibility(View.GONE);

                isFavourite = false;
            } else {
                watchedLinearLayout.setVisibility(View.VISIBLE);
                watchlistLinearLayout.setVisibility(View.GONE);

                DialogUtils.showRateMovieDialog(this, new DialogCallback() {
                    @Override
                    public void onDialogAction(String value, Dialog dialog) {
                        if (value != null) {
                            new RatingPoster(SeriesDetailActivity.this, "tv", seriesId, value,
                                    SeriesDetailActivity.this).postRating();
                            userRating = value;
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SeriesDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                isFavourite = true;
            }

        }
    }

    /**
     * Asks for the account's state of this series with the stored session, passing the activity in
     * the listener positions; it is called only when sessionId is not null.
     */
    public void loadAccountDetail() {
        AccountDetailLoader accountDetailLoader = new AccountDetailLoader(this, "tv",
                this, this, seriesId, sessionId);
        accountDetailLoader.loadDetails();
    }

    /**
     * Adds backdrops first and then posters, all built at the backdrop size, so three backdrops
     * and two posters give five URLs in that order. The slider opens only when the list is
     * non-empty, and the progress dialog is hidden in every case.
     */
    public void showImages(Image images) {
        hideProgress();
        if (images != null) {
            ArrayList<String> imagesList = new ArrayList<>();
            for (int i = 0; i < images.getBackdrops().size(); i++) {
                imagesList.add(ImageUrlUtils.buildImageUrl(images.getBackdrops().get(i).getFilePath(), "backdrop"));
            }
            for (int i = 0; i < images.getPosters().size(); i++) {
                imagesList.add(ImageUrlUtils.buildImageUrl(images.getPosters().get(i).getFilePath(), "backdrop"));
            }


            if (imagesList.size() > 0) {
                SliderBuilder sliderBuilder = new SliderBuilder(this);
                sliderBuilder.setImageUrls(imagesList);
                sliderBuilder.setTheme(0);
                sliderBuilder.start();
            }
        }
    }


    @OnClick(R.id.imagePoster)
    public void loadSeriesImage() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(SeriesDetailActivity.this);
        analyticsTracker.logViewImage(SeriesDetailActivity.this, series.getName());
        // The dialog is shown before the request, so handleImagesResult or showImages can dismiss
        // it when the result arrives.
        showProgress("Loading");
        loadSeriesImages();
    }

    /**
     * Expects the first three ratings in a fixed source order and fills each field only when its
     * label matches. Fewer than three ratings throws, but fields already set stay, and the catch
     * still calls populateTrailers so the chain goes on.
     */
    public void showOmdbRatings(OMDB omdb) {

        try {
            if (omdb != null) {
                if (omdb.getResponse()) {
                    // An awards value of "N/A" is shown as "-".
                    if (!omdb.getAwards().equalsIgnoreCase("N/A")) {
                        this.award.setText(omdb.getAwards());
                    } else {
                        this.award.setText("-");
                    }
                    if (omdb.getRatings().get(0).getSource().equalsIgnoreCase("Internet Movie Database")) {
                        // The IMDb rating row is shown only when the first rating comes from that
                        // source.
                        ratingLayout.setVisibility(View.VISIBLE);
                        txtImdbRating.setText(omdb.getRatings().get(0).getValue());
                    }
                    if (omdb.getRatings().get(1).getSource().equalsIgnoreCase("Rotten Tomatoes")) {
                        txtRottenTomatoRating.setText(omdb.getRatings().get(1).getValue());
                    }
                    if (omdb.getRatings().get(2).getSource().equalsIgnoreCase("Metacritic")) {
                        txtMetacriticRating.setText(omdb.getRatings().get(2).getValue());
                    }


                }
            }
            populateTrailers();
        } catch (Exception e) {
            populateTrailers();
            e.printStackTrace();
        }
    }

    /**
     * Bound by ButterKnife in onCreate like the fields at the top, and used only by
     * showOmdbRatings.
     */
    @BindView(R.id.ratingLayout)
    LinearLayout ratingLayout;

}
