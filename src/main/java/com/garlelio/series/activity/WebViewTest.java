/*
 * Opens the link extra in a WebView with JavaScript enabled and a progress bar, and tries to show
 * an interstitial ad while the screen is created. The ad step prefers a loaded Facebook
 * interstitial and falls back to a ready AppLovin one. It has no cooldown or once-only flag, so
 * each creation of this activity may show an ad. ProgressChromeClient feeds onProgressChanged, the
 * WebViewClient toggles the bar on page start and finish, and tapped links stay in the same view.
 */
package com.garlelio.series.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.garlelio.series.R;
import com.garlelio.series.ads.AppLovinInterstitialAds;
import com.garlelio.series.ads.FacebookInterstitialAds;
import com.garlelio.series.binding.WebviewTestBinding;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.ProgressChromeClient;

public class WebViewTest extends AppCompatActivity implements ProgressChromeClient.ProgressListener {
    String link;
    WebviewTestBinding binding;

    static {
        // Enables AppCompat vector drawables from resources; this runs once, at class load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }



    /**
     * Back finishes the activity and then sets the left_to_right and right_to_left exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WebviewTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.webviewToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");


        Drawable drawable = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        AppUtils.setStatusBarColor(this, R.color.colorPrimary);


        // Read as Serializable and cast; a String passes, and any other type throws
        // ClassCastException.
        link = (String) getIntent().getSerializableExtra("link");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.newsChannel.setText("Pocket Series");
        // The header shows fixed texts; the link itself is not displayed.
        binding.newsTopic.setText("Loading website...");

        //interstitial ads
        try {
            // AppLovin's ad is shown only when Facebook's is not loaded and AppLovin reports
            // ready. No time is stored here, so ads shown on this screen do not restart the
            // SERVER_TIME_STATUS cooldown that StreamingListActivity reads.
            InterstitialAd interstitialAd = FacebookInterstitialAds.getInstance().getInterstitialAd();
            MaxInterstitialAd maxAd = AppLovinInterstitialAds.getInstance().getInterstitialAd();

            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            else if (maxAd.isReady()) {
                maxAd.showAd();
            }
        } catch (NullPointerException ne) {
            FacebookInterstitialAds.getInstance().loadInterstitial(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.webView.setWebChromeClient(new ProgressChromeClient(this, this));
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.loadUrl(link);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //back button of toolbar
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onProgressChanged(int progress) {
        binding.progressBar.setProgress(progress);
        // Progress 100 hides the bar as INVISIBLE, while onPageFinished uses GONE; the later call
        // decides.
        if (progress == 100){
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
