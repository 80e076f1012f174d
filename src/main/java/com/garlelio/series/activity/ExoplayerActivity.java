/*
 * Plays one video URL full-screen with ExoPlayer, adds an optional subtitle chosen from a fetched
 * list, and shows a native ad while playback is paused. onCreate reads the launch extras and wires
 * its buttons to onClick. onResume builds the player, and onPause and onStop release it, saving
 * the window, position and play flag in fields that the next initializePlayer seeks back to.
 * Subtitles go from the subtitle button through the view model, a radio list and the download
 * button to SubtitleDownloadTask, which saves a zip under the app data directory, unzips it and
 * merges the .srt with the stored media source. PlayerEventListener hides the ad whenever playback
 * is requested and shows a loaded ad when it is not.
 */
package com.garlelio.series.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garlelio.series.R;
import com.garlelio.series.binding.ExoplayerBinding;
import com.garlelio.series.viewmodel.SubtitleViewModel;
import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.utils.DialogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One onClick serves every view that onCreate registers with this listener, and it tells them
 * apart by view id.
 */
public class ExoplayerActivity extends AppCompatActivity implements View.OnClickListener {

    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    private PlayerView playerView;
    private ExoPlayer player;
    /**
     * The video source from the latest initializePlayer, kept so a downloaded subtitle can be
     * merged with it without rebuilding the video source.
     */
    MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    /**
     * playWhenReady, resumeWindow and resumePosition are filled by updatePlayerState, written to
     * and restored from the saved-instance bundle, and resumeWindow with resumePosition decides
     * where initializePlayer starts.
     */
    private boolean playWhenReady;
    private int resumeWindow;
    private long resumePosition;
    private RelativeLayout forwardLayout, replayLayout;
    /**
     * Set once in onCreate from the extras that launch writes. streamingType must be non-null
     * because initializePlayer calls equalsIgnoreCase on it.
     */
    private String videoUrl, videoTitle, streamingType, imdbId, seasonNo, episodeNo;
    private ProgressBar progressBar;
    private SubtitleView subtitleView;
    ImageView enlargeImage;
    ImageView subtitleImage;
    ExoplayerBinding binding;
    /**
     * Holds the zip link of the last tapped radio button. The download button acts only while it
     * is non-null, and the close button clears it.
     */
    String selectedSubtitleUrl;
    // A download that finished while the player was released; onResume applies it to the new one.
    SubtitleDownloadTask pendingSubtitle;

    private Tracks lastTracks;

    /**
     * Asks the view model for subtitles of this title, season and episode, then routes each status
     * the LiveData emits to handleSubtitleResource. The observer is tied to this activity's
     * lifecycle.
     */
    private void loadSubtitles() {
        SubtitleViewModel subtitleViewModel = ViewModelProviders.of(ExoplayerActivity.this).get(SubtitleViewModel.class);
        subtitleViewModel.fetchSubtitles(imdbId, seasonNo, episodeNo);
        subtitleViewModel.getSubtitles().observe(this, response -> {
            handleSubtitleResource(response);

        });
    }

    /**
     * Rebuilds the ad view into the ad container and binds the ad to it. It is called when an ad
     * loads and again each time playback pauses with a valid loaded ad.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was bound to before, so it can be registered on the
        // freshly inflated layout below.
        nativeAd.unregisterView();


        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_exo_container);
        LayoutInflater inflater = LayoutInflater.from(ExoplayerActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_exo_layout, nativeAdLayout, false);
        // The earlier ad view goes first, so repeated calls show one ad, not a stack of them.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ExoplayerActivity.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are passed for display.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Reacts to player callbacks: checks video track support, swaps between the ad and playback,
     * drives the loading spinner and reports errors.
     */
    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onTracksChanged(Tracks tracks) {
            // Tracks are compared by reference, so the unsupported-track toast appears at most
            // once for each new set of tracks rather than on every callback.
            if (tracks != lastTracks) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        Toast.makeText(ExoplayerActivity.this, "Error unsupported track", Toast.LENGTH_SHORT).show();
                    }
                }
                lastTracks = tracks;
            }
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // The condition holds whenever playWhenReady is true, whatever the state, so a play
            // request hides the ad even while buffering.
            if (playWhenReady && playbackState == Player.STATE_READY || playWhenReady) {
                binding.nativeAdWrapper.setVisibility(View.GONE);
            } else {
                // These early returns also skip the spinner switch below, so while paused with no
                // usable ad the spinner keeps whatever visibility it had.
                if (nativeAd == null || !nativeAd.isAdLoaded()) {
                    return;
                }
                if (nativeAd.isAdInvalidated()) {
                    return;
                }
                // Add the Ad view into the ad container.
                binding.nativeAdWrapper.setVisibility(View.VISIBLE);
                populateNativeAd(nativeAd);
            }
            // Idle and buffering show the spinner; ready and ended hide it. Any other value leaves
            // it unchanged.
            switch (playbackState) {
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                case Player.STATE_ENDED:
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPlayerError(PlaybackException playbackError) {
            // The cast lets the switch read the type field and the type-specific cause of the
            // failure.
            ExoPlaybackException error = (ExoPlaybackException) playbackError;
            Toast.makeText(ExoplayerActivity.this, "The media could not be loaded, either because the server or network failed or because the format is not supported.", Toast.LENGTH_LONG).show();
            String errorString = null;
            // Picks the cause message that matches the error type and prefixes it with the type
            // name; for example, a failing source logs "TYPE_SOURCE: " followed by the source
            // exception's message. Unknown types log the error's own message, and the toast above
            // shows for every error.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    errorString = "TYPE_SOURCE: " + error.getSourceException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    errorString = "TYPE_RENDERER: " + error.getRendererException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    errorString = "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage();
                    break;
                default:
                    errorString = error.getMessage();
                    break;
            }
            Logger.log("ExoplayerActivity", errorString);
        }

    }

    /**
     * Creates a fresh track selector and player, attaches the listener and controller callback,
     * and builds an HLS or progressive source for videoUrl. onResume calls it whenever no player
     * exists.
     */
    private void initializePlayer() {
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
        // Cleared so the first track change seen by the new listener is always checked, even if
        // its tracks match the previous player's.
        lastTracks = null;
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

        // Fetched once and captured by the controller callback, which then edits the bottom margin
        // of this same object on every toggle.
        final FrameLayout.LayoutParams subTitleLayoutParam = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();
        player.addListener(new PlayerEventListener());

        playerView.setControllerVisibilityListener(visibility -> onControllerVisibilityChanged(subTitleLayoutParam, visibility));
        String userAgent = "exoplayer_video";
        DefaultHttpDataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Any case of "hls", such as "HLS", selects the HLS source. Every other value, including
        // an empty string, gets a progressive source with the default extractors.
        if (streamingType.equalsIgnoreCase("hls")) {
            mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        }
        // The player's subtitle view stays hidden until onPostExecute applies a downloaded
        // subtitle.
        playerView.getSubtitleView().setVisibility(View.GONE);
        playerView.setControllerHideOnTouch(true);
        playerView.setUseArtwork(false);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // C.INDEX_UNSET marks the absence of a saved window. The final call below receives false in its
        // second argument exactly when a saved position exists, so the position sought just above
        // is the one playback uses.
        boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {
            player.seekTo(resumeWindow, resumePosition);
        }
        player.prepare(mediaSource, !haveResumePosition, false);
    }

    /**
     * Installs the binding's toolbar as the action bar with an up arrow, so tapping it reaches
     * onOptionsItemSelected.
     */
    private void setupToolbar() {

        setSupportActionBar(binding.exoToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow;

        upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        // SRC_ATOP paints the color over the arrow's opaque pixels only, recoloring the icon while
        // keeping its shape.
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * A class that performs the download of the given URL in another thread, off the UI thread.
     */
    class SubtitleDownloadTask extends AsyncTask<String, String, String> {
        /**
         * url is the zip link to fetch, and destinationPath is the local file the bytes are
         * written to, which is deleted on failure.
         */
        String url, destinationPath;

        // constructor
        public SubtitleDownloadTask(String url, String destinationPath) {
            this.url = url;
            this.destinationPath = destinationPath;
        }

        /**
         * Runs off the UI thread. It opens the connection through Firebase Performance
         * instrumentation, streams the body into destinationPath in 4096-byte chunks, closes the
         * streams and the connection in finally, and returns null whether or not it succeeded.
         */
        @Override
        protected String doInBackground(String... arg) {
            HttpURLConnection urlConnection = null;
            String destinationFilePath;
            InputStream in = null;
            OutputStream out = null;
            try {
                URL u = new URL(url);
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                urlConnection.connect();
                // A non-200 response is only logged; reading continues, and an exception thrown
                // while reading lands in the catch block below.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.d("downloadZipFile", "Server ResponseCode=" + urlConnection.getResponseCode() + " ResponseMessage=" + urlConnection.getResponseMessage());
                }
                in = urlConnection.getInputStream();
                destinationFilePath = destinationPath;
                Log.d("downloadZipFile", "destinationFilePath=" + destinationFilePath);
                new File(destinationFilePath).createNewFile();
                out = new FileOutputStream(destinationFilePath);
                byte[] buffer = new byte[4096];
                int len = 0;
                // read returns -1 at end of stream, and only the len bytes actually read are
                // written, so a short final chunk of, say, 1000 bytes writes just those 1000.
                while ((len = in.read(buffer)) != -1) {
                    /**
                     * Write the zipfile content into local directory
                     */
                    out.write(buffer, 0, len);
                }
                Log.e("flow", "here");

            } catch (Exception ex) {
                Log.e("flow", "here1");
                ex.printStackTrace();
                // No zip from an earlier download is left for onPostExecute to unzip.
                new File(destinationPath).delete();
            } finally {

                try {
                    if (out != null) out.close();
                    if (in != null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (urlConnection != null) urlConnection.disconnect();
            }

            // These lines only log the destination's parent directory and file name, and nothing
            // here affects the result.
            File f = new File(destinationPath);
            Log.d("downloadZipFile", "f.getParentFile().getPath()=" + f.getParentFile().getPath());
            /**
             * Get zip file name
             */
            String fileName = f.getName();
            Log.d("downloadZipFile", "f.getName()=" + fileName.replace(".zip", ""));

            return null;
        }

        /**
         * Runs on the UI thread after the download, or from onResume for a deferred task. With no
         * player it parks itself in pendingSubtitle. Otherwise it unzips the fixed zip path and,
         * on success, attaches subtitle.srt as an English SubRip track merged with the video.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Logger.log("process", "completed");
            // player is null while the activity is paused or stopped, because releasePlayer clears
            // it, and merging needs a live player and mediaSource.
            if (player == null) {
                pendingSubtitle = this;
                return;
            }

            // This is the same path that onClick passes as destinationPath, so the file just
            // downloaded is the one unzipped.
            if (unzip(getApplicationInfo().dataDir + "/subtitle/srt.zip")) {
                playerView.getSubtitleView().setVisibility(View.VISIBLE);

                Uri filepath = Uri.fromFile(new File(getApplicationInfo().dataDir + "/subtitle/subtitle.srt"));
                // The default selection flag lets the player pick this text track without a user
                // choice; C.TIME_UNSET gives the subtitle source no known duration.
                MediaItem.SubtitleConfiguration subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(filepath).setMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage("en").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(new DefaultDataSourceFactory(ExoplayerActivity.this, "exoplayer_video")).createMediaSource(subtitleConfig, C.TIME_UNSET);
                MergingMediaSource sources = new MergingMediaSource(mediaSource, subtitleSource);
                // With resetPosition and resetState both false, the merged source replaces the old
                // one and keeps the current position, so the video continues where it was with
                // subtitles added.
                player.prepare(sources, false, false);
            } else {
                Toast.makeText(ExoplayerActivity.this, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
            }

            // Runs on both branches, so playback resumes and the subtitle list closes even when
            // unzipping failed.
            player.setPlayWhenReady(true);
            binding.subtitleWrapper.setVisibility(View.GONE);

        }

        /**
         * Extracts the entries of zipFile into that file's own directory and renames any .srt
         * entry to subtitle.srt. It returns false on any IOException and true otherwise.
         */
        public boolean unzip(String zipFile) {
            String location;
            int size;
            byte[] buffer = new byte[1024];
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
                File unzipFileFromDirectory = new File(zipFile);
                location = unzipFileFromDirectory.getParentFile().getPath();
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                    String path = location;

                    String entryName = ze.getName();
                    // The extension is taken from the last dot, so "Show.S01E02.EN.SRT" gives
                    // ".SRT", which matches below ignoring case; a name without a dot gives "".
                    int dotIndex = entryName.lastIndexOf(".");
                    final String ext = dotIndex >= 0 ? entryName.substring(dotIndex) : "";
                    String fileName = ze.getName();

                    // Every .srt entry maps to the same name, so with several in one archive each
                    // overwrites the previous one and the final one written is what plays.
                    if (ext.equalsIgnoreCase(".srt"))
                        fileName = "subtitle.srt";
                    Logger.log("filename here", fileName + " **** " + ext);
                    // Skip entries that would end up outside the subtitle directory
                    if (!new File(path + "/" + fileName).getCanonicalPath()
                            .startsWith(new File(path).getCanonicalPath() + File.separator)) {
                        // For instance, "../x.txt" resolves to a sibling of the subtitle
                        // directory, lacks its prefix, and is not written.
                        continue;
                    }
                    // Directory entries only create the folder; file entries are copied in
                    // 1024-byte chunks until the end of the entry.
                    if (ze.isDirectory()) {
                        File unzipFile = new File(path + "/" + fileName);

                        unzipFile.mkdirs();
                    } else {

                        // unzip the file
                        try (FileOutputStream out = new FileOutputStream(path + "/" + fileName)) {
                            while ((size = zin.read(buffer, 0, buffer.length)) != -1) {
                                out.write(buffer, 0, size);
                            }
                        }
                        zin.closeEntry();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ExoplayerActivity", "Unzip Error", e);
                // A zip that does not exist, as after a failed download deleted it, raises
                // FileNotFoundException, which is an IOException, so the caller shows its error
                // toast.
                return false;
            }
            Logger.log("ExoplayerActivity", "Finished unzip");
            return true;
        }

    }

    /**
     * Maps each status of the subtitle fetch to the UI: a spinner while loading, a radio list on
     * success, and a dialog or toast for internet, server or empty-result outcomes.
     */
    private void handleSubtitleResource(Resource<List<OpenSubtitle>> response) {
        switch (response.status) {
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                progressBar.setVisibility(View.GONE);

                binding.subtitleWrapper.setVisibility(View.VISIBLE);
                // Old buttons are cleared first, so repeated fetches replace the list rather than
                // add to it. An empty result still opens the wrapper, with no choices.
                binding.subtitleRadioGroup.removeAllViews();
                for (int i = 0; i < response.data.size(); i++) {
                    Logger.log((response.data.get(i).getZipdownloadlink()));
                    final RadioButton radioButton = new RadioButton(ExoplayerActivity.this);
                    radioButton.setText((response.data.get(i).getSubfilename()));
                    radioButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
                    radioButton.setTextColor(getResources().getColor(R.color.white));
                    radioButton.setTextSize(16.0f);
                    radioButton.setBottom(10);
                    radioButton.setPadding(20, 0, 0, 0);
                    String url = response.data.get(i).getZipdownloadlink();
                    // Each lambda captures its own url, so tapping a button stores that row's zip
                    // link.
                    radioButton.setOnClickListener(v -> onSubtitleSelected(url, v));
                    binding.subtitleRadioGroup.addView(radioButton);
                }
                break;
            case INTERNET_ERROR:
                progressBar.setVisibility(View.GONE);
                DialogUtils.showNoInternetDialog(this);
                break;
            case SERVER_ERROR:
                progressBar.setVisibility(View.GONE);
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case NO_RESULT:
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Sorry, something went wrong. Please try later", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * PlayerView calls this when its controls show or hide. The toolbar follows the controls, and
     * the subtitle margin moves so the text stays above them.
     */
    private void onControllerVisibilityChanged(FrameLayout.LayoutParams subTitleLayoutParam, int visibility) {
        // Reapplied on every toggle because showing the controls can bring back the status and
        // navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The same layout params object is changed in place, so every +200 must be matched by a
        // -200: a margin of 0 becomes 200 while the controller shows and returns to 0 when it hides.
        if (visibility == View.VISIBLE) {
            subTitleLayoutParam.bottomMargin += 200;
            subtitleView.requestLayout();
            binding.exoToolbar.setVisibility(View.VISIBLE);
        } else {
            subTitleLayoutParam.bottomMargin -= 200;
            subtitleView.requestFocus();
            binding.exoToolbar.setVisibility(View.GONE);
        }
    }

    private void onSubtitleSelected(String url, View v) {
        selectedSubtitleUrl = url;
        Logger.log(selectedSubtitleUrl + " ------- onclick");
        // Only records the choice and highlights the download text; nothing is fetched until the
        // download button is tapped.
        binding.downloadText.setTextColor(getResources().getColor(R.color.underlining));
    }

    /**
     * Creates the native ad and starts loading it. The listener populates the ad views once
     * loading finishes, while the other callbacks only log.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(ExoplayerActivity.this, "YOUR_NATIVE_AD_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("ExoplayerActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("ExoplayerActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("ExoplayerActivity", "Native ad is loaded and ready to be displayed!");
                // Ignores callbacks for any ad object other than the one this activity currently
                // holds.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Add the Ad view into the ad container.
                populateNativeAd(nativeAd);


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("ExoplayerActivity", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("ExoplayerActivity", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Saves the resume fields, then releases and clears the player and selector. The null check
     * makes it do nothing when the player is already released, as on onStop after onPause.
     */
    private void releasePlayer() {
        if (player != null) {
            updatePlayerState();
            player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Starts the player screen; the extra keys here must match the ones onCreate reads.
     */
    public static void launch(Context context, String videoUrl, String imdbId, String title, String streamingType, String season, String episode) {
        Intent intent = new Intent(context, ExoplayerActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("imdbId", imdbId);
        intent.putExtra("title", title);
        intent.putExtra("streamingType", streamingType);
        intent.putExtra("seasonNo", season);
        intent.putExtra("episodeNo", episode);

        // NEW_TASK is needed when context is not an Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies position, window and play flag from the live player, so callers must ensure player is
     * non-null.
     */
    private void updatePlayerState() {
        resumePosition = player.getCurrentPosition();
        resumeWindow = player.getCurrentWindowIndex();
        playWhenReady = player.getPlayWhenReady();

    }

    /**
     * Dispatches by view id. The player cases dereference player, so they rely on onResume having
     * built one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_forward:
                // Adds 10000 ms to the current position, then refreshes the resume fields.
                player.seekTo(player.getCurrentPosition() + 10000);
                updatePlayerState();
                break;
            case R.id.rl_replay:
                // Steps back ten seconds but not below zero: at 25000 ms it seeks to 15000, and at
                // 7000 ms to 0.
                player.seekTo(player.getCurrentPosition() > 10000 ? player.getCurrentPosition() - 10000 : 0);
                break;
            case R.id.share_url:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                break;
            case R.id.read_dialog_img:
                DialogUtils.showPlayerChooserDialog(ExoplayerActivity.this);
                break;

            case R.id.enlarge:
                Logger.log("" + playerView.getResizeMode());
                // Toggles between FIT and ZOOM; any mode other than FIT switches to FIT and shows
                // the enlarge icon.
                if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                    enlargeImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_shrink, null));
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                } else {
                    enlargeImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_enlarge, null));
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
                break;
            case R.id.subtitle:
                // Without the storage permission, playback pauses and the request goes out with
                // code 0, which onRequestPermissionsResult answers.
                if (ContextCompat.checkSelfPermission(ExoplayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    player.setPlayWhenReady(false);
                    ActivityCompat.requestPermissions(ExoplayerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else if (playerView.getSubtitleView().getVisibility() != View.VISIBLE) {
                    // With subtitles off, playback pauses and the list is fetched so the user can
                    // pick one.
                    player.setPlayWhenReady(false);
                    loadSubtitles();
                } else {
                    // With subtitles on, they are hidden and playback resumes; the merged source
                    // stays prepared.
                    playerView.getSubtitleView().setVisibility(View.GONE);
                    player.setPlayWhenReady(true);
                    Toast.makeText(ExoplayerActivity.this, "Subtitle disabled", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.close_img:
                // Hides the ad and drops any chosen subtitle, so the download button asks for a
                // new choice.
                binding.nativeAdWrapper.setVisibility(View.GONE);
                selectedSubtitleUrl = null;
                break;
            case R.id.download_txt:
                // The zip always goes to subtitle/srt.zip under the app data directory, which is
                // the path onPostExecute unzips.
                if (selectedSubtitleUrl != null) {
                    Logger.log(selectedSubtitleUrl + " ------- downloadSubtitle");
                    // Creates the subtitle folder if it is missing, since FileOutputStream does
                    // not create parent directories.
                    new File(getApplicationInfo().dataDir + "/subtitle").mkdirs();
                    ExoplayerActivity.SubtitleDownloadTask downloadTask = new ExoplayerActivity.SubtitleDownloadTask(selectedSubtitleUrl, getApplicationInfo().dataDir + "/subtitle/srt.zip");
                    downloadTask.execute();
                } else {
                    Toast.makeText(ExoplayerActivity.this, "Please select a subtitle from the list", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_txt:
                // Closes the subtitle list without downloading and resumes playback.
                binding.subtitleWrapper.setVisibility(View.GONE);
                player.setPlayWhenReady(true);
                break;
        }
    }

    /**
     * Inflates the view binding, reads the launch extras, and sets up the toolbar, ad, optional
     * chooser dialog, resume fields, subtitle style and click listeners. The player itself is
     * built later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExoplayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoUrl = getIntent().getStringExtra("url");
        imdbId = getIntent().getStringExtra("imdbId");
        videoTitle = getIntent().getStringExtra("title");
        streamingType = getIntent().getStringExtra("streamingType");
        seasonNo = getIntent().getStringExtra("seasonNo");
        episodeNo = getIntent().getStringExtra("episodeNo");

        Logger.log("streaming Url", videoUrl);
        binding.mediaName.setText(videoTitle);
        setupToolbar();
        loadNativeAd();
        PreferenceStore<Boolean> preferenceStore = new PreferenceStore<>(ExoplayerActivity.this);
        // The chooser dialog opens at once until "Don't show again" stores the flag as true; if it
        // was never stored, the default is false.
        boolean dontShow = preferenceStore.get("DONOT_SHOW", false);
        if (!dontShow) {
            DialogUtils.showPlayerChooserDialog(ExoplayerActivity.this);
        }
        // With no saved state the fields start at window 0 and position 0, and since 0 differs
        // from C.INDEX_UNSET, initializePlayer seeks to the start. After a recreation the values
        // come from the keys onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            playWhenReady = true;
            resumeWindow = 0;
            resumePosition = 0L;
        } else {
            playWhenReady = savedInstanceState.getBoolean("play_when_ready");
            resumeWindow = savedInstanceState.getInt("window");
            resumePosition = savedInstanceState.getLong("position");
        }
        String userAgent = Util.getUserAgent(this, "mediaPlayerSample");
        DefaultBandwidthMeter defaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        new DefaultDataSourceFactory(this, userAgent, defaultBandwidthMeter);
        forwardLayout = findViewById(R.id.rl_forward);
        replayLayout = findViewById(R.id.rl_replay);
        progressBar = findViewById(R.id.progress_bar);
        subtitleView = findViewById(R.id.sub);
        enlargeImage = findViewById(R.id.enlarge);
        subtitleImage = findViewById(R.id.subtitle);
        subtitleView.setBackgroundColor(getResources().getColor(R.color.primary_light));
        // White text on a transparent background and window, with a black drop-shadow edge, in an
        // asset font named by a string resource.
        subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.openSans_regular))));

        // Styles embedded in the subtitle file are ignored, so the style set above governs the
        // text.
        subtitleView.setApplyEmbeddedStyles(false);

        forwardLayout.setOnClickListener(this);
        replayLayout.setOnClickListener(this);
        enlargeImage.setOnClickListener(this);
        subtitleImage.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.shareUrl.setOnClickListener(this);
        binding.readDialogImage.setOnClickListener(this);
        binding.downloadText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);

    }


    /**
     * Every item, the up arrow included, closes the screen with a slide transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        return super.onOptionsItemSelected(item);
    }


    /**
     * Releasing here saves the position, so onResume rebuilds the player from that point.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    /**
     * Request code 0 matches the storage request in onClick. On a grant the subtitle list is
     * fetched; on a denial or an empty result array only a toast shows.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // player can be null here because onPause releases it.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                loadSubtitles();
            } else {
                Toast.makeText(this, "You need to approve the permission to enjoy subtitle.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reapplies the immersive flags and, when no player exists, builds one and applies any
     * subtitle that finished downloading in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (player == null) {
            initializePlayer();
            if (pendingSubtitle != null) {
                // This must follow initializePlayer: with player still null, onPostExecute would
                // only store itself in pendingSubtitle again.
                pendingSubtitle.onPostExecute(null);
                pendingSubtitle = null;
            }

        }

    }

    /**
     * A released player already left its values in the fields through releasePlayer, so only a
     * live one is read again here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (player != null) {
            updatePlayerState();
        }
        outState.putBoolean("play_when_ready", playWhenReady);
        outState.putInt("window", resumeWindow);
        outState.putLong("position", resumePosition);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

}
