/*
 * Shows a launch screen that fetches remote metadata through MetaDataViewModel, then decides
 * whether the app may continue. On success it writes the metadata and the flags for this build's
 * version (10) into PreferenceStore. It then reads those stored values back to choose one of four
 * outcomes: an update notice, a forced-update dialog, a maintenance message, or MainActivity. On
 * failure it shows an error panel whose retry runs the same fetch again. Extras passed in through
 * start are either shown as a server-error dialog or forwarded to MainActivity.
 */
package com.garlelio.series.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.garlelio.series.R;
import com.garlelio.series.binding.SplashBinding;
import com.garlelio.series.viewmodel.MetaDataViewModel;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.PreferenceStore;
import com.garlelio.series.utils.Resource;

/**
 * The launch sequence runs from onCreate through loadMetaData and handleMetaDataResult to
 * handleMetaData. The extras read in onCreate are used later by handleMetaData and
 * showServerErrorDialog.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Null when the activity is started without extras. Otherwise it holds the strings put in by
     * start.
     */
    Bundle intentExtras;
    SplashBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This label is fixed text and is not read from the package. It matches the literal 10
        // that selects the version entry in handleMetaDataResult.
        binding.versionText.setText("Version 10");
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            try {
                // The null check comes first because equalsIgnoreCase would throw on a missing
                // mediaType. A value of "server error" in any case opens the error dialog, and the
                // metadata fetch still starts below it.
                if (intentExtras.getString("mediaType") != null) {
                    if (intentExtras.getString("mediaType").equalsIgnoreCase("server error")) {
                        showServerErrorDialog();
                    }
                }
            } catch (Exception ex) {
                // The exception is logged and swallowed, so a bad extra cannot stop the fetch from
                // starting.
                ex.printStackTrace();
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This starts the fetch. The result arrives later on the main thread through
        // handleMetaDataResult.
        loadMetaData();

        binding.retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               retry();
            }
        });
        binding.contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    private void loadMetaData() {
        // ViewModelProviders.of scoped to this activity returns the same MetaDataViewModel
        // instance on each call, retry included, and it keeps that instance across configuration
        // changes.
        MetaDataViewModel metaDataViewModel = ViewModelProviders.of(SplashActivity.this).get(MetaDataViewModel.class);
        metaDataViewModel.loadMetaData();
        // observe ties delivery to this activity's lifecycle, so results only reach
        // handleMetaDataResult while the activity is at least started.
        metaDataViewModel.getMetaData().observe(SplashActivity.this, metaDataResource -> handleMetaDataResult(metaDataResource));
    }

    /**
     * A status with no case here leaves the loading indicator and the rest of the screen
     * unchanged.
     */
    private void handleMetaDataResult(Resource<MetaData> metaDataResource) {
        switch (metaDataResource.status) {
            case SUCCESS:
                Gson gson = new Gson();
                // The whole MetaData is stored as one JSON string under METADATA, alongside the
                // separate values written below.
                String json = gson.toJson(metaDataResource.data);
                new PreferenceStore<>(this).put("METADATA", json);
                new PreferenceStore<>(this).put("ADS_TIME_DIFF", metaDataResource.data.getAdsFrequencyTimer());
                new PreferenceStore<>(this).put("MEDIA_COUNT", metaDataResource.data.getMediaCount());
                new PreferenceStore<>(this).put("STREAMING_KEY", metaDataResource.data.getStreamingKey());
                // Store the flags of the entry matching this build's version (10)
                for (int i = 0; i < metaDataResource.data.getVersionCheck().size(); i++) {
                    // Only the entry whose version is 10 writes the four flags. For example, with
                    // entries for 9, 10 and 11, only the 10 entry is written. If two entries
                    // match, the later one wins. If none match, the keys keep earlier stored
                    // values, and FORCE_UPDATE is read as false when it has never been stored.
                    if (10 == metaDataResource.data.getVersionCheck().get(i).getVersion()) {
                        new PreferenceStore<>(this).put("SERIES_STREAMING", metaDataResource.data.getVersionCheck().get(i).getSeriesStreaming());
                        new PreferenceStore<>(this).put("MOVIE_STREAMING", metaDataResource.data.getVersionCheck().get(i).getMovieStreaming());
                        new PreferenceStore<>(this).put("FORCE_UPDATE", metaDataResource.data.getVersionCheck().get(i).getForceUpdate());
                        new PreferenceStore<>(this).put("UPDATE_AVAILABLE", metaDataResource.data.getVersionCheck().get(i).getUpdateAvailable());
                    }
                }
                // The loading indicator is hidden before the decision is made, so the maintenance
                // panel or a dialog appears over a screen that is no longer loading.
                binding.loadingText.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                handleMetaData(metaDataResource.data);
                break;
            case INTERNET_ERROR:
            case SERVER_ERROR:
            case ERROR:
                // These three error statuses share one panel. retry reverses exactly these three
                // visibility changes.
                binding.loadingText.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.serverErrorWrapper.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        // Puts the recipient, subject and opening line into the send intent. The chooser then lets
        // the user pick which app handles it.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
        startActivity(Intent.createChooser(intent, "Send Feedback:"));
    }

    /**
     * The checks run in this order: available false shows the update notice; then FORCE_UPDATE
     * shows a blocking dialog; then maintenance shows its message; only when all three pass does
     * MainActivity start. FORCE_UPDATE comes from preferences, not from metaData, and it was
     * written just before this call.
     */
    public void handleMetaData(MetaData metaData) {
        if (metaData.getAvailable()) {
            if (new PreferenceStore<Boolean>(this).get("FORCE_UPDATE", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle("Notice");
                builder.setMessage("Please Update the app to the latest version.");
                builder.setCancelable(true);
                builder.setPositiveButton("Ok", (dialog, id) -> {
                    openPlayStore(dialog, id);
                });

                Dialog dialog = builder.create();
                // This overrides the builder's setCancelable(true). The back button and outside
                // taps do not dismiss the dialog, so Ok is the only way out.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (metaData.getMaintenance()) {
                    binding.serverMaintenanceWrapper.setVisibility(View.VISIBLE);
                    binding.maintenanceDesc.setText(metaData.getMaintenanceMessage());
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    try {
                        if (intentExtras != null) {
                            // The launch extras from start, such as title, body, image and
                            // mediaType, reach MainActivity unchanged.
                            intent.putExtras(intentExtras);
                        }
                    } catch (Exception ex) {
                    }
                    startActivity(intent);
                    // Finishing removes the splash screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                }
            }
        } else {
            showUpdateNotice(metaData);
        }
    }

    private void openPlayStore(DialogInterface dialog, int id) {
        // The store address is built from this app's own package name, not from metaData.getUrl as
        // in openMarketOrPlayStore.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        dialog.cancel();
        finish();
        // This is called after finish, so the two animations apply to the closing transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Restores the loading state that the error branch hid, then runs the same fetch and
     * observation again.
     */
    public void retry() {
        binding.loadingText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.serverErrorWrapper.setVisibility(View.GONE);
        loadMetaData();
    }

    /**
     * Tries the market: scheme first. If no app handles that scheme, startActivity throws
     * ActivityNotFoundException and the https store page opens instead. metaData.getUrl is used as
     * the package id in both addresses.
     */
    private void openMarketOrPlayStore(MetaData metaData, DialogInterface dialog, int id) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + metaData.getUrl())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + metaData.getUrl())));
        }
        dialog.cancel();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void exitApp(DialogInterface dialog, int id) {
        dialog.cancel();
        finish();
    }

    /**
     * The dialog is shown, and the store is then opened at once without waiting for Ok. Pressing
     * Ok later opens the store again through openMarketOrPlayStore and finishes the activity.
     */
    private void showUpdateNotice(MetaData metaData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle("Notice");
        builder.setMessage(metaData.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", (dialog, id) -> {
            openMarketOrPlayStore(metaData, dialog, id);
        });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + metaData.getUrl())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + metaData.getUrl())));
        }
    }

    /**
     * The message is the metaData extra from start. Ok is the only way out, and it closes the
     * dialog and finishes the activity.
     */
    private void showServerErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle("Notice");
        builder.setMessage(intentExtras.getString("metaData"));
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", (dialog, id) -> {
            exitApp(dialog, id);
        });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Can be called from any Context, because FLAG_ACTIVITY_NEW_TASK is set. With CLEAR_TASK, the
     * splash screen becomes the only activity in its task. Every argument is stored as a string
     * extra, and mediaType "server error" selects the dialog in onCreate.
     */
    public static void start(Context context, String title,String body ,
                             String image, String mediaType, String metaData) {
        Intent starter = new Intent(context, SplashActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("image", image);
        bundle.putString("mediaType", mediaType);
        bundle.putString("metaData", metaData);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }
}
