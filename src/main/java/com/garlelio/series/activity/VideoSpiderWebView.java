package com.garlelio.series.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlelio.series.R;
import com.garlelio.series.api.StreamingUrlPoster;
import com.garlelio.series.binding.VideoSpiderWebviewBinding;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.AppUtils;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VideoSpiderWebView extends AppCompatActivity {
    String link;
    VideoSpiderWebviewBinding binding;
    MetaData metaData;
    Boolean serverLoading=false;
    String streamToken;
    String mediaType, title, pubDate, imdbId, tmdbId, genre, image, seasonNo, episodeNo,localUrls;
    Handler uiHandler=new Handler();
    int serverIndex=0;

    ArrayList<String> serverUrls=new ArrayList<String>();
    ArrayList<String> streamUrls=new ArrayList<String>();
    Boolean allServersTried=false;
    String streamLinks="",originalStreamUrl;
    Boolean finishedStreaming=false;
    Integer lastStreamCount=0;
    Boolean pendingRequest=false,linksSaved=false,mstreamHandled=false,upstreamHandled=false;
    static Handler retryHandler = new Handler();
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void launch(Context context, String link, String mediaType, String title, String pubDate, String imdbId, String tmdbId, String genre, String image, String seasonNo, String episodeNo,String localUrls) {
        context.startActivity(new Intent(context, VideoSpiderWebView.class)
                .putExtra("link", link)
                .putExtra("mediaType", mediaType)
                .putExtra("title", title)
                .putExtra("pub_date", pubDate)
                .putExtra("imdb_id", imdbId)
                .putExtra("tmdb_id", tmdbId)
                .putExtra("genre", genre)
                .putExtra("image", image)
                .putExtra("season_no", seasonNo)
                .putExtra("episode_no", episodeNo)
                .putExtra("localUrls", localUrls)
        );
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    Runnable serverRetryTask = new Runnable() {
        @Override
        public void run() {
            if (streamToken != null) {
                if (serverUrls.size() > 0) {
                    if (serverLoading) {
                        if (serverIndex < serverUrls.size()) {
                            String individualServerUrl = serverUrls.get(serverIndex);
                            Logger.log("request from reset",serverUrls.get(serverIndex));
                            Logger.log("individualServerUrl",individualServerUrl);
                            binding.webView.loadUrl(individualServerUrl);
                            scheduleServerRetry();
                            pendingRequest= true;
                            binding.preparingServerTxt.setText("Please wait. Preparing Server "+(serverIndex+1));
                            if(serverIndex==serverUrls.size()-1){
                                allServersTried = true;
                            }
                            serverIndex++;
                        }
                    }
                }
            }
        }

    };


    private void loadNextServer(String logTag)
    {
        scheduleServerRetry();
        if (serverIndex < serverUrls.size()) {
            Logger.log(logTag, serverUrls.get(serverIndex));

            String individualServerUrl = serverUrls.get(serverIndex);
            Logger.log("individualServerUrl", individualServerUrl);
            binding.webView.loadUrl(individualServerUrl);
            binding.preparingServerTxt.setText("Please wait. Preparing Server " + (serverIndex + 1));
            if (serverIndex == serverUrls.size() - 1) {
                allServersTried = true;
            }
            serverIndex++;
        }
    }

    public void scheduleServerRetry()
    {
        retryHandler.removeCallbacks(serverRetryTask);
        retryHandler.postDelayed(serverRetryTask, 2500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            binding.webviewToolbar.setVisibility(View.GONE);
            binding.progressbarVideoSpider.setVisibility(View.GONE);



        } else {
            binding.webviewToolbar.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=VideoSpiderWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PreferenceStore<String> preferenceStore=new PreferenceStore<String>(VideoSpiderWebView.this);
        String metaDataPreferencesString=preferenceStore.get("METADATA","");
        metaData= new Gson().fromJson(metaDataPreferencesString, MetaData.class);

        try {
            setSupportActionBar(binding.webviewToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_close_black_24dp);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            AppUtils.setStatusBarColor(this, R.color.colorPrimary);
            link = getIntent().getStringExtra("link");
            mediaType = getIntent().getStringExtra("mediaType");
            title = getIntent().getStringExtra("title");
            pubDate = getIntent().getStringExtra("pub_date");
            imdbId = getIntent().getStringExtra("imdb_id");
            tmdbId = getIntent().getStringExtra("tmdb_id");
            genre = getIntent().getStringExtra("genre");
            image = getIntent().getStringExtra("image");
            seasonNo = getIntent().getStringExtra("season_no");
            episodeNo = getIntent().getStringExtra("episode_no");
            localUrls = getIntent().getStringExtra("localUrls");
            Logger.log("localUrls",localUrls);
            binding.newsChannel.setText(getPackageName());
            binding.newsTopic.setText(R.string.loading_media);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setLoadWithOverviewMode(false);
            binding.webView.getSettings().setAllowFileAccess(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setSupportMultipleWindows(true);
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        if (streamToken != null) {
                            if (serverUrls.size() > 0) {
                                if (serverLoading) {

                                    Logger.log("progress","100------------------------------");
                                    if (allServersTried) {
                                        for(int a=0;a<streamUrls.size();a++)
                                        {
                                            Logger.log("Streaming Urls are",streamUrls.get(a));
                                        }
                                        Logger.log("streamingHtml", streamLinks);
                                        binding.progressbarVideoSpider.setVisibility(View.GONE);
                                        binding.progressbarServerLl.setVisibility(View.GONE);
                                        streamToken = "";
                                        binding.webView.loadUrl(originalStreamUrl);
                                        finishedStreaming = true;
                                        serverLoading = false;
                                        if (streamLinks.length() > 0) {
                                            Logger.log("localUrls",localUrls);
                                            StreamingUrlPoster streamingUrlPoster = new StreamingUrlPoster(VideoSpiderWebView.this, mediaType, title, pubDate, imdbId, tmdbId,localUrls!=null?AppUtils.appendUnseenUrls(localUrls,streamLinks):streamLinks, genre, image, seasonNo, episodeNo);
                                            streamingUrlPoster.postStreamingUrls();
                                            linksSaved=true;
                                        }
                                    }
                                    Logger.log("streamingUrlsListSize",streamUrls.size()+"---------------------"+ lastStreamCount);
                                    if (streamUrls.size() > lastStreamCount)
                                    {
                                        if(!pendingRequest) {
                                            loadNextServer("request without Handler");
                                        }else{
                                            pendingRequest=false;
                                        }
                                    } else{

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    if(!pendingRequest) {
                                                        loadNextServer("request from Handler");
                                                    }else{
                                                            pendingRequest=false;
                                                    }
                                                }
                                            }, 2500);
                                    }
                                    lastStreamCount = streamUrls.size();
                                }
                            }
                        }
                    }
                }
            });
            binding.webView.setWebViewClient(new WebViewClient() {

                boolean isOverrideUrl(String url) {
                    if (metaData.getShouldOverrideUrlLoading().size() > 0) {
                        for (int a = 0; a < metaData.getShouldOverrideUrlLoading().size(); a++) {
                            if (url.contains(metaData.getShouldOverrideUrlLoading().get(a))) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (isOverrideUrl(url)) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        return true;
                    }
                }

                public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        final String url = request.getUrl().toString();
                        if (url.contains(metaData.getStreamingLink() + "/loadsource") && url.contains("token=")) {
                            if(streamToken==null) {
                                streamToken = url.substring(url.lastIndexOf("token=") + 6, url.length());
                            }
                        }
                        if(url.contains(metaData.getStreamingLink()+"/video")){
                            originalStreamUrl=url;
                            Logger.log("originalUrl",originalStreamUrl);
                        }

                        if(!streamUrls.contains(url)) {
                            if (url.contains("https://onlystream.tv/e/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("tv/e/") + 5);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "onlystream " + serverId + " ";
                                }
                            } else if (url.contains("https://gounlimited.to/embed") && url.contains("html")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "gounlimited " + serverId + " ";
                                }
                            } else if (url.contains("https://streamhoe.online/v/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("online/v/") + 9);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "streamhoe " + serverId + " ";
                                }
                            } else if (url.contains("https://mixdrop.co/e/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("co/e/") + 5);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "mixdrop " + serverId + " ";
                                }
                            } else if (url.contains("https://vidlox.me/embed") && url.contains("html")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "vidlox " + serverId + " ";
                                }
                            } else if ((url.contains("https://vidoza.net/embed") && url.contains("html")) || (url.contains("https://vidoza.co/embed") && url.contains("html"))) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "vidoza " + serverId + " ";
                                }
                            } else if (url.contains("https://clipwatching.com/embed")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "clipwatching " + serverId + " ";
                                }
                            } else if (url.contains("https://vidnode.net/load.php?id=") || url.contains("https://vidcloud9.com/load.php?id=") || url.contains("https://vidnode.net/streaming.php?id=")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("id=") + 3);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "vidcloud " + serverId + " ";
                                }
                            } else if (url.contains("https://cloudvideo.tv/embed-") && url.contains("html")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "cloudvideo " + serverId + " ";
                                }
                            } else if (url.contains("https://flix555.com/embed-")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "flix555 " + serverId + " ";
                                }
                            } else if (url.contains("https://mstream.xyz/") && (!mstreamHandled)) {
                                mstreamHandled=true;
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("mstream.xyz/") + 12);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "mystream " + serverId + " ";
                                }
                            } else if (url.contains("https://viduplayer.com/embed-")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "viduplayer " + serverId + " ";
                                }
                            } else if (url.contains("https://upstream.to/embed-") && (!upstreamHandled)) {
                                upstreamHandled=true;
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "upstream " + serverId + " ";
                                }
                            } else if (url.contains("https://videobin.co/embed-")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "videobin " + serverId + " ";
                                }
                            } else if (url.contains("https://prostream.to/embed-")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "prostream " + serverId + " ";
                                }
                            } else if (url.contains("https://abcvideo.cc/embed-") && url.contains("html")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "abcvideo " + serverId + " ";
                                }
                            } else if (url.contains("https://jetload.net/e/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("jetload.net/e/") + 14);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "jetload " + serverId + " ";
                                }
                            } else if (url.contains("https://dood.watch/e/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("dood.watch/e/") + 13);
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "doodwatch " + serverId + " ";
                                }
                            } else if (url.contains("https://streamvid.co/player/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("player/") + 7, url.length());
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "streamvid " + serverId + " ";
                                }
                            } else if (url.contains("https://streamtape.com/e/")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("streamtape.com/e/") + 17, url.length());
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "streamtape " + serverId + " ";
                                }
                            } else if (url.contains("https://database.gdriveplayer.me/player.php?imdb=")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("player.php?imdb=") + 16, url.length());
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "gdrive " + serverId + " ";
                                }
                            } else if (url.contains("https://oogly.io/embed-") && url.contains("html")) {
                                streamUrls.add(url);
                                String serverId = url.substring(url.lastIndexOf("embed-") + 6, url.lastIndexOf(".html"));
                                if (serverId.length() > 0) {
                                    streamLinks = streamLinks + "oogly " + serverId + " ";
                                }
                            }
                        }
                        Logger.log("requestUrl", "request.getRequestHeaders()::" + request.getUrl());
                    }


                    return null;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.log("page started",url);

                    binding.webView.loadUrl("javascript:(setTimeout(function() { try{var head = document.getElementById('container-06f9053b9b6967e3964ffeae072040d9').style.display='none';}catch(e){}},1000))()");
                    binding.webView.loadUrl("javascript:(setTimeout(function() { try{var head = document.getElementById('container-06f9053b9b6967e3964ffeae072040d9').style.display='none';}catch(e){}},2000))()");
                    binding.webView.loadUrl("javascript:(setTimeout(function() { try{var itemList = document.getElementsByClassName('item');var str='';" +
                            "for(var i=0;i<itemList.length;i++){" +
                            "var server='';" +
                            "var serverId='';" +
                            "server=itemList[i].getAttribute('data-server');" +
                            "serverId=itemList[i].getAttribute('data-server-id'); " +
                            "if(server!=null){" +
                            "var file=itemList[i].getElementsByClassName('server')[0].innerHTML;var mySubString = file.substring(file.lastIndexOf(\">\") + 1, file.length).replace(/\\s+/g,'_');" +
                            "str += server+' '+serverId+' '+mySubString+' '" +
                            ";}}window.HtmlViewer.showHTML(str)}catch(e){alert(e.message);" +
                            "}},3500))()");
                    binding.progressbarVideoSpider.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logger.log("finished","finished loading"+url);

                    // Hide the ad container, then pass the page's server list to the HtmlViewer bridge
                    binding.webView.loadUrl("javascript:(setTimeout(function() { try{var head = document.getElementById('container-06f9053b9b6967e3964ffeae072040d9').style.display='none';}catch(e){}},10))()");
                    binding.webView.loadUrl("javascript:(setTimeout(function() { try{var itemList = document.getElementsByClassName('item');var str='';" +
                            "for(var i=0;i<itemList.length;i++){" +
                            "var server='';" +
                            "var serverId='';" +
                            "server=itemList[i].getAttribute('data-server');" +
                            "serverId=itemList[i].getAttribute('data-server-id'); " +
                            "if(server!=null){" +
                            "var file=itemList[i].getElementsByClassName('server')[0].innerHTML;var mySubString = file.substring(file.lastIndexOf(\">\") + 1, file.length).replace(/\\s+/g,'_');" +
                            "str += server+' '+serverId+' '+mySubString+' '" +
                            ";}}window.HtmlViewer.showHTML(str)}catch(e){alert(e.message);" +
                            "}},1000))()");

                    new Handler().postDelayed(() -> {
                        if (streamToken == null || streamToken.isEmpty()) {
                            binding.progressbarVideoSpider.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            });

            Logger.log("url final load",link);
            binding.webView.loadUrl(link);
            binding.webView.addJavascriptInterface(new HtmlViewerBridge(this), "HtmlViewer");
        }catch (Exception e){

        }
    }

    class HtmlViewerBridge {
        HtmlViewerBridge(Context context) {
        }

        private void parseServerList(String serverList) {
            try {
                if(!finishedStreaming) {
                    Logger.log("call successful",serverList);
                    String[] serverFields = serverList.split("\\s+");
                    for (int a = 3; a < serverFields.length; a = a + 3) {
                        Logger.log("content",serverFields[a]+"------......"+streamToken);
                        serverUrls.add(metaData.getStreamingLink() + "/loadsource.php?server=" + serverFields[a] + "&id=" + serverFields[a + 1] + "&token=" + streamToken);
                        if (a == serverFields.length - 3)
                        {
                            String individualServerUrl=serverUrls.get(0);
                            Logger.log("individualServerUrl",individualServerUrl);
                            binding.webView.loadUrl(individualServerUrl);
                            binding.progressbarServerLl.setVisibility(View.VISIBLE);
                            serverLoading = true;
                        }
                    }
                    if ((serverFields.length == 3) && streamLinks.length() > 0) {
                        StreamingUrlPoster streamingUrlPoster = new StreamingUrlPoster(VideoSpiderWebView.this, mediaType, title, pubDate, imdbId, tmdbId,localUrls!=null?AppUtils.appendUnseenUrls(localUrls,streamLinks):streamLinks, genre, image, seasonNo, episodeNo);
                        streamingUrlPoster.postStreamingUrls();
                        linksSaved=true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void showHTML(String html) {
            uiHandler.post(() -> {
                parseServerList(html);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(streamLinks.length()>0 && (!linksSaved)) {
            StreamingUrlPoster streamingUrlPoster = new StreamingUrlPoster(VideoSpiderWebView.this, mediaType, title, pubDate, imdbId, tmdbId,localUrls!=null?AppUtils.appendUnseenUrls(localUrls,streamLinks):streamLinks, genre, image, seasonNo, episodeNo);
            streamingUrlPoster.postStreamingUrls();
        }
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }


}
