/*
 * Opens a given link in a full-screen WebView and watches every resource request the page makes.
 * The first request whose URL matches one of the listed direct-video patterns is passed to
 * ExoplayerActivity as an "mp4" or "hls" stream, along with the title and episode data from the
 * intent, and this screen then closes. Navigation inside the page goes ahead only for URLs
 * containing one of the strings listed in the MetaData stored as JSON under "METADATA" in
 * PreferenceStore. The finished flag makes sure the player starts once even when several matching
 * requests arrive.
 */
package com.garlelio.series.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlelio.series.R;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.Gson;

public class EmbedUrlWebView extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled from the intent extras in onCreate and passed on unchanged to ExoplayerActivity.
     */
    String link,imdbId,title,seasonNo,episodeNo;
    /**
     * Set once a stream URL has been passed to the player and checked before each launch, so later
     * matching requests do not start a second player.
     */
    Boolean finished = false;
    com.garlelio.series.binding.EmbeddedWebviewBinding binding;
    /**
     * Parsed from the stored JSON in onCreate; isOverrideUrl reads its list of URL fragments
     * whenever the page navigates.
     */
    MetaData metaData;
    /**
     * Every value travels as a String extra; the player's stream type is chosen later from the
     * matched URL, not from mediaType.
     */
    public static void launch(Context context,String link,String imdbId,String title,String mediaType,String seasonNo,String episodeNo){
        Intent intent = new Intent(context, EmbedUrlWebView.class);
        intent.putExtra("link",link);
        intent.putExtra("imdbId",imdbId);
        intent.putExtra("title",title);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("seasonNo",seasonNo);
        intent.putExtra("episodeNo",episodeNo);
        context.startActivity(intent);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void onBackPressed() {
        // Closes with a custom slide animation; overridePendingTransition comes right after finish
        // so it applies to this exit.
        finish();
        overridePendingTransition( R.anim.left_to_right,R.anim.right_to_left);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.garlelio.series.binding.EmbeddedWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PreferenceStore<String> store = new PreferenceStore<>(this);
        // Expects JSON stored earlier under "METADATA"; the parsed object is only read later, when
        // the page tries to navigate.
        String meta = store.get("METADATA","");
        Gson gson = new Gson();
        metaData = gson.fromJson(meta,MetaData.class);
        try {
                // Read as Serializable and cast; launch stores them as Strings, so the casts hold.
                // An exception anywhere up to loadUrl is caught below and no page is loaded.
                link = (String) getIntent().getSerializableExtra("link");
                imdbId = (String) getIntent().getSerializableExtra("imdbId");
                title = (String) getIntent().getSerializableExtra("title");
                String mediaType = getIntent().getStringExtra("mediaType");
                seasonNo = getIntent().getStringExtra("seasonNo");
                episodeNo = getIntent().getStringExtra("episodeNo");
                // JavaScript and DOM storage are on for the page's scripts, while file, content
                // and file-URL access are turned off.
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.getSettings().setDomStorageEnabled(true);
                binding.webView.getSettings().setLoadWithOverviewMode(false);
                binding.webView.getSettings().setAllowFileAccess(false);
                binding.webView.getSettings().setAllowContentAccess(false);
                binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
                binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                binding.webView.getSettings().setSupportMultipleWindows(true);
                WebSettings webSettings = binding.webView.getSettings();
                webSettings.setPluginState(WebSettings.PluginState.ON);
                // Lets a secure page load plain HTTP sub-resources as well.
                binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

                binding.webView.setWebViewClient(new WebViewClient() {

                    // Plain substring match against each fragment from metaData, in list order; an
                    // empty list matches no URL.
                    boolean isOverrideUrl(String url){
                        if(metaData.getShouldOverrideUrlLoading().size()>0) {
                            for (int i = 0; i < metaData.getShouldOverrideUrlLoading().size(); i++) {
                                if (url.contains(metaData.getShouldOverrideUrlLoading().get(i))) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Logger.log("finished","finished loading"+url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        Logger.log("page started",url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                            // WebResourceRequest.getUrl exists only from Lollipop, so on earlier
                            // platforms no stream is ever detected.
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                                String requestUrl = request.getUrl().toString();
                                // Direct-file group: && binds tighter than ||, so each line needs
                                // both its host fragment and its file marker, and the whole group
                                // is then ANDed with !finished. A URL containing both ".net/dl"
                                // and "?mime=true" matches through the first line.
                                if (
                                       (requestUrl.contains(".net/dl")&&requestUrl.contains("?mime=true")
                                        || requestUrl.contains("v.mp4")&& requestUrl.contains("gounlimited.to")
                                        || requestUrl.contains("https://fvs.io/redirector?token=")
                                        || requestUrl.contains("mystream.io")&& requestUrl.contains(".mp4")
                                        || requestUrl.contains("mstreamcdn.com")&& requestUrl.contains(".mp4")
                                        || requestUrl.contains("viduplayer.com/")&& requestUrl.contains("v.mp4")
                                        || requestUrl.contains("abcvideo.cc")&& requestUrl.contains("v.mp4")
                                        || requestUrl.contains("vidoza.net")&& requestUrl.contains("v.mp4")
                                        || requestUrl.contains("tapecontent.net/radosgw")&& requestUrl.contains("mp4?stream=1")
                                        || requestUrl.contains("hlssrv.com/hls_serve_mp4")&& requestUrl.contains(".mp4?")
                                       )
                                        && !finished
                                ) {
                                    // The player receives the raw request URL; finished is set
                                    // before this screen closes, so requests already in flight
                                    // cannot launch it again.
                                    ExoplayerActivity.launch(EmbedUrlWebView.this, requestUrl, imdbId,title, "mp4",seasonNo,episodeNo);
                                    finished = true;
                                    EmbedUrlWebView.this.finish();
                                }
                                // HLS group: the same structure, matching .m3u8 playlist requests
                                // under an hls path; it is checked after the mp4 group, and
                                // !finished keeps it from firing once that group has.
                                if (
                                        (requestUrl.contains("abcvideo.cc/hls")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("vidlox.me/hls")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("cdncv.net/hls")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("videocdn.stream/hls/")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("videobin.co/hls")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("hlssrv.com/hls_serve")&& requestUrl.contains(".m3u8")
                                        || requestUrl.contains("oogly.io/hls")&& requestUrl.contains(".m3u8")
                                        )
                                                &&
                                        !finished
                                ) {

                                    ExoplayerActivity.launch(EmbedUrlWebView.this, requestUrl, imdbId,title, "hls",seasonNo,episodeNo);
                                    finished = true;
                                    EmbedUrlWebView.this.finish();
                                }

                                Logger.log("requestUrl", "request.getRequestHeaders()::" + request.getUrl());
                            }
                            // Returning null lets the WebView load every request itself, matched
                            // or not.
                            return null;

                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        Logger.log("shouldOverrideUrlLoading",url);
                        // A matching URL is loaded into this WebView, and returning false also
                        // lets the WebView continue with it.
                        if(isOverrideUrl(url)){
                            view.loadUrl(url);

                            return false;
                        }
                        // Any URL not listed in metaData is blocked, and the page stays where it
                        // is.
                        return true;
                    }
                });
                Logger.log("url final load",link);
                binding.webView.loadUrl(link);
        }
        catch (Exception e){

        }
        // Shown whether or not the page load was started.
        Toast.makeText(this,"Ads on this page are provided by the service provider.",Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition( R.anim.left_to_right,R.anim.right_to_left);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing along with the activity; onResume restarts it.
        if(binding.webView!=null) binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the screen is back in sticky immersive mode, with status
        // and navigation bars hidden, each time the activity returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |View.SYSTEM_UI_FLAG_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if(binding.webView!=null) binding.webView.onResume();
    }
}
