/*
 * Lists the streaming sources for one movie or episode and opens the chosen one in a web player.
 * start packs the title's ids, season, episode and flags into intent extras. onCreate reads them
 * back into fields, builds the labelled source list and hands it to ServerAdapter, with this
 * activity as the click listener for onServerClick. onResume may show one interstitial ad, limited
 * by a timestamp kept in preferences under SERVER_TIME_STATUS. Depending on localStreaming and
 * oldServer, the toolbar buttons share the title, open a profile page, or report or switch the
 * server.
 */
package com.garlelio.series.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.garlelio.series.Adapter.ServerAdapter;
import com.garlelio.series.R;
import com.garlelio.series.ads.AppLovinInterstitialAds;
import com.garlelio.series.ads.FacebookInterstitialAds;
import com.garlelio.series.binding.StreamingListBinding;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.IntentHelper;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

public class StreamingListActivity extends AppCompatActivity implements View.OnClickListener, ServerAdapter.OnServerClickListener {
    String link;
    String contentId;
    String imdbId, tmdbId, title, mediaType, seasonNo, episodeNo, genre, posterPath, releaseDate;
    StreamingListBinding binding;
    /**
     * Set once this activity instance has shown an interstitial, so a later onResume, such as
     * returning from a player screen, does not show another.
     */
    Boolean interstitialShown = false;
    private boolean localStreaming;
    /**
     * Result of the ad cooldown check; it starts true and is recomputed on every onResume.
     */
    private boolean showAds = true;
    /**
     * Together with localStreaming, this turns the report button into a switch-server button, both
     * in onClick and in the icon swap at the end of onCreate.
     */
    private boolean oldServer;

    /**
     * Every argument goes under the extra key of the same name, except id, which is stored as "id"
     * and read back as contentId. The two flags are Boolean objects read back with getBoolean, so
     * a null flag arrives as false.
     */
    public static void start(Context context, String link, String id, String tmdbId,
                             String imdbId, String title, String mediaType,
                             String seasonNo, String episodeNo, Boolean localStreaming, Boolean oldServer, String genre,
                             String posterPath, String releaseDate) {

        Intent starter = new Intent(context, StreamingListActivity.class);

        starter.putExtra("link", link);
        starter.putExtra("id", id);
        starter.putExtra("tmdbId", tmdbId);
        starter.putExtra("imdbId", imdbId);
        starter.putExtra("title", title);
        starter.putExtra("mediaType", mediaType);
        starter.putExtra("seasonNo", seasonNo);
        starter.putExtra("episodeNo", episodeNo);
        starter.putExtra("localStreaming", localStreaming);
        starter.putExtra("oldServer", oldServer);
        starter.putExtra("genre", genre);
        starter.putExtra("posterPath", posterPath);
        starter.putExtra("releaseDate", releaseDate);
        context.startActivity(starter);

    }

    @Override
    public void onClick(View view) {
        // Only the three toolbar images registered in onCreate are routed here.
        switch (view.getId() /*to get clicked view id**/) {
            case R.id.follow_us_img:
                new AnalyticsTracker(this).logFollowInsta();
                // The tap is logged before the fixed profile URL is opened.
                IntentHelper.openUrl(StreamingListActivity.this, "https://www.instagram.com/example.profile/");
                break;

            case R.id.report_server_img:
                // There are three outcomes. localStreaming with oldServer switches to the spider
                // page for the same title and closes this list. Every other combination opens the
                // feedback dialog for contentId.
                if (localStreaming) {
                    if (oldServer) {
                        String videoSpiderUrl = AppUtils.buildVideoSpiderUrl(this, mediaType, imdbId, tmdbId, seasonNo, episodeNo);
                        // The last argument is the link this screen was started with. Season and
                        // episode are sent as null for movies.
                        VideoSpiderWebView.launch(this, videoSpiderUrl, mediaType, title, releaseDate, imdbId, tmdbId, genre, posterPath, mediaType.equalsIgnoreCase("movie") ? null : seasonNo, mediaType.equalsIgnoreCase("movie") ? null : episodeNo, link);
                        new AnalyticsTracker(this).logCallVideoSpider(mediaType, title, this);
                        // Finishing removes this list, so back from the spider page does not
                        // return here.
                        finish();
                    } else {
                        DialogUtils.showStreamingFeedbackDialog(this, mediaType, contentId);
                    }
                } else {
                    DialogUtils.showStreamingFeedbackDialog(this, mediaType, contentId);
                }
                break;

            case R.id.share_img:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The store link is built from this app's own package name, so it follows the
                // package that is running.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Watching "+title+" on Pocket Series https://play.google.com/store/apps/details?id=" + this.getPackageName());
                startActivity(sendIntent);
                new AnalyticsTracker(this).logShareMedia(mediaType, title, this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before any binding view is used
        // below.
        binding = StreamingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setHomeAsUpIndicator(drawable);

        link = getIntent().getStringExtra("link");
        contentId = getIntent().getStringExtra("id");
        tmdbId = getIntent().getStringExtra("tmdbId");
        imdbId = getIntent().getStringExtra("imdbId");
        title = getIntent().getStringExtra("title");
        mediaType = getIntent().getStringExtra("mediaType");
        seasonNo = getIntent().getStringExtra("seasonNo");
        episodeNo = getIntent().getStringExtra("episodeNo");
        // Assumes getExtras() is non-null, which holds when the screen is started through start. A
        // missing flag key reads as false.
        localStreaming = getIntent().getExtras().getBoolean("localStreaming");
        oldServer = getIntent().getExtras().getBoolean("oldServer");
        genre = getIntent().getStringExtra("genre");
        posterPath = getIntent().getStringExtra("posterPath");
        releaseDate = getIntent().getStringExtra("releaseDate");

        new AnalyticsTracker(this).logStreamOnlineStreamingList(mediaType, this);

        binding.reportServerImg.setOnClickListener(this);
        binding.shareImg.setOnClickListener(this);
        binding.followUsImg.setOnClickListener(this);

        // METADATA holds JSON written elsewhere; the empty-string default is used when nothing is
        // stored.
        PreferenceStore<String> preferenceString = new PreferenceStore<String>(this);
        String metaInfo = preferenceString.get("METADATA", "");
        Gson gson = new Gson();

        MetaData meta = gson.fromJson(metaInfo, MetaData.class);

        ArrayList<String> urls = new ArrayList<>();

        // With local streaming, AppUtils builds the list from the link and the stored metadata.
        // Otherwise the one external link is listed, labelled ThirdParty.
        if (localStreaming) {
            urls = AppUtils.getEnabledStreamUrls(link, meta);
        }
        else {
            urls.add("ThirdParty "+link);
        }

        // The MultiServer entry goes in at index 0 in both cases, so it is always first. Each
        // entry is a label, a space and a URL. For a show with tmdbId 1399, season 1 and episode
        // 2, the URL ends in tv?id=1399&s=1&e=2; a movie needs only the id.
        urls.add(0, "MultiServer "+(mediaType.equalsIgnoreCase("movie") ? "https://www.2embed.ru/embed/tmdb/movie?id="+tmdbId : "https://www.2embed.ru/embed/tmdb/tv?id="+tmdbId+"&s="+seasonNo+"&e="+episodeNo ));
        binding.streamingServerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ServerAdapter adapter = new ServerAdapter(urls, this);
        binding.streamingServerRecycler.setAdapter(adapter);

        // Matches the onClick branch in which the report button opens the spider page instead of
        // the feedback dialog.
        if (localStreaming && oldServer) {
            binding.reportServerImg.setImageDrawable(getResources().getDrawable(R.drawable.new_server));
        }

    }


    /**
     * Every selected item, the toolbar home arrow included, finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //back button of toolbar
        finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Decides showAds. Ads stay off while no more than ADS_TIME_DIFF milliseconds have passed
        // since the last shown ad (default 180000, three minutes). Example: with the last ad at t,
        // a resume at t+120000 gives diff 120000 ≤ 180000, so showAds is false; at t+200000 it is
        // true. A stored 0 means no ad has been recorded, so ads are allowed.
        try {
            PreferenceStore<Long> adTimeStore = new PreferenceStore<Long>(this);
            long old_time = adTimeStore.get("SERVER_TIME_STATUS", 0l);
            PreferenceStore<Integer> prefTimeDiff = new PreferenceStore<>(StreamingListActivity.this);
            int ads_time = prefTimeDiff.get("ADS_TIME_DIFF", 180000);
            Date new_time = new Date();
            Logger.log("ads show timeDiff", new_time.getTime() + "--" + ads_time);
            if (old_time != 0l) {
                long diff = new Date().getTime() - old_time;
                Logger.log("ads show", diff+"");
                if (diff <= ads_time) {
                    showAds = false;
                } else {
                    showAds = true;
                    Logger.log("ads show", "here");
                }
            } else {
                showAds = true;
                Logger.log("ads show", "here1");
            }
            Logger.log("ads show", showAds+"");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Facebook's ad is tried first and only needs to be loaded and not yet shown here.
        // AppLovin's is tried only when Facebook's is not loaded, and it also needs showAds.
        // Whichever ad shows writes the current time to SERVER_TIME_STATUS, which restarts the
        // cooldown read above.
        try {
            InterstitialAd interstitialAd = FacebookInterstitialAds.getInstance().getInterstitialAd();
            MaxInterstitialAd maxAd = AppLovinInterstitialAds.getInstance().getInterstitialAd();

            if (interstitialAd.isAdLoaded() && !interstitialShown) {
                interstitialAd.show();
                interstitialShown = true;
                PreferenceStore<Long> adTimeStore = new PreferenceStore<Long>(StreamingListActivity.this);
                Date today = new Date();

                adTimeStore.put("SERVER_TIME_STATUS", today.getTime());
                new AnalyticsTracker(this).logFacebookInterstitialAdsShown();

            }
            else if (maxAd.isReady() && showAds && !interstitialShown) {
                maxAd.showAd();
                interstitialShown = true;
                PreferenceStore<Long> adTimeStore = new PreferenceStore<Long>(StreamingListActivity.this);
                Date today = new Date();
                adTimeStore.put("SERVER_TIME_STATUS", today.getTime());
                new AnalyticsTracker(this).logApplovinInterstitialAdsShown();


            }
            else {
                new AnalyticsTracker(this).logApplovinAdsShown();
            }
        } catch (NullPointerException ne) {
            FacebookInterstitialAds.getInstance().loadInterstitial(this);
            AppLovinInterstitialAds.getInstance().loadInterstitial(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Picked URLs that contain the spider key go to VideoSpiderWebView with a null final link and
     * close this list. All others open EmbedUrlWebView and leave the list on the stack, so back
     * returns to it.
     */
    @Override
    public void onServerClick(String url) {
        if (url.contains("https://videospider.in/getvideo?key=")) {
            VideoSpiderWebView.launch(this, url, mediaType, title, releaseDate, imdbId, tmdbId, genre, posterPath, mediaType.equalsIgnoreCase("movie") ? null : seasonNo, mediaType.equalsIgnoreCase("movie") ? null : episodeNo, null);
            new AnalyticsTracker(this).logCallVideoSpider(mediaType, title, this);
            finish();
        }
        else {
            // For a show, title "Dark" with season "1" and episode "3" gives "Dark S1 E 3"; a
            // movie keeps the bare title.
            String playerTitle = mediaType.equalsIgnoreCase("movie") ? title : title + " S" + seasonNo + " E " + episodeNo;
            EmbedUrlWebView.launch(this, url, imdbId, playerTitle, mediaType, seasonNo, episodeNo);
            new AnalyticsTracker(this).logStreamFromDatabase(mediaType, title, this);
        }
    }
}
