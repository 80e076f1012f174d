/*
 * Displays the page whose URL arrives as the link extra in a WebView with JavaScript enabled, and
 * also shows that URL as the header topic. ProgressChromeClient reports load progress through
 * onProgressChanged, which fills the bar. The WebViewClient shows the bar when a page starts and
 * hides it when the page finishes. Links tapped in the page load in the same view, and leaving by
 * back or by the close icon finishes with the same slide transition.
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

import com.garlelio.series.R;
import com.garlelio.series.binding.WebviewTestBinding;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.ProgressChromeClient;

public class WebViewPrivayActivity extends AppCompatActivity implements ProgressChromeClient.ProgressListener{
    String link;
    WebviewTestBinding binding;

    static {
        // Enables AppCompat vector drawables from resources; this runs once, at class load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }



    /**
     * The transition call comes after finish, so the left_to_right and right_to_left pair applies
     * to this exit.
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


        // The extra is read as Serializable and cast. A String value passes; any other type would
        // throw ClassCastException.
        link = (String) getIntent().getSerializableExtra("link");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.newsChannel.setText("Movie Mentor");
        binding.newsTopic.setText(link);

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

            // Returning true after loading the URL in this view keeps navigation inside the
            // WebView instead of handing links to another app.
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
        // At 100 the bar becomes INVISIBLE and keeps its layout space, while onPageFinished sets
        // GONE; whichever runs last decides the state.
        if (progress == 100){
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
