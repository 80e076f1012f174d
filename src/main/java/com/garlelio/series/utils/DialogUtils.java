/*
 * Static helpers that build and show the app's dialogs, each wiring its buttons to actions on the
 * passed Context: opening store, settings or link pages, finishing the calling activity, saving a
 * preference, or handing a result to a callback. Several click handlers cast the Context to a
 * particular activity, so those helpers have to be called from the activity their handlers expect.
 * The rate-movie dialog keeps its current score in a static field that its rating listener writes
 * and its submit button reads. The alert-style helpers and the rate-movie helper catch and ignore
 * any exception raised while building or showing their dialog.
 */
package com.garlelio.series.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelio.series.R;
import com.garlelio.series.activity.MainActivity;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.StreamingListActivity;
import com.garlelio.series.api.StreamingUrlPoster;
import com.garlelio.series.callback.DialogCallback;
import com.garlelio.series.callback.StateCallback;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class DialogUtils {
    /**
     * Last score picked in the rate-movie dialog, as the string of twice the star value, or null
     * when no rating above zero is selected. Shared by every open rate-movie dialog; each
     * showRateMovieDialog call resets it.
     */
    private static String selectedRating;

    public static void showReportDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // Widening the window after setContentView stretches the title-less dialog to full screen
        // width, and the transparent background removes the default window frame around the
        // layout.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Both buttons cast context to StreamingListActivity and finish it. Calling this from any
     * other context throws ClassCastException on click. "No" also posts the media's status as
     * "false" before closing.
     */
    public static void showStreamingFeedbackDialog(Context context, String mediaType, String mediaId) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Help us know whether streaming was working or not");
        alertDialogBuilder.setMessage("Was the correct Streaming Url loaded?");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(
                "Yes",
                (dialog, which) -> {
                    Toast.makeText(context, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                    StreamingListActivity activity = (StreamingListActivity) context;
                    activity.finish();
                    activity.overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                });
        alertDialogBuilder.setNegativeButton(
                "No",
                (dialog, which) -> {
                    Toast.makeText(context, "Thanks for your feedback. We will update soon", Toast.LENGTH_SHORT).show();
                    new StreamingUrlPoster(context, mediaType, mediaId, "false").fetchStreaming();
                    dialog.cancel();
                    StreamingListActivity activity = (StreamingListActivity) context;
                    activity.finish();
                    activity.overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                });

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * isStreamLink is unboxed, so null throws NullPointerException. True shows an info dialog and
     * calls callback.onStop only after its OK label is tapped; false skips the dialog and calls
     * callback.onStart at once.
     */
    public static void showStreamCheckDialog(Context context, Boolean isStreamLink, StateCallback callback) {
        if (isStreamLink) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_streamonline);
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text_ok = dialog.findViewById(R.id.text_ok);
            text_ok.setOnClickListener(v -> {
                dialog.dismiss();
                callback.onStop();
            });
            dialog.show();
        } else {
            callback.onStart();
        }
    }

    public static void showRateAppDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView rate = dialog.findViewById(R.id.rate_txt);
        TextView exit = dialog.findViewById(R.id.exit_txt);
        TextView share = dialog.findViewById(R.id.share_txt);


        // Logs the rate action, then opens this package's store page through the market URI; when
        // no app handles that URI, the ActivityNotFoundException branch opens the same page over
        // https. The dialog is dismissed only after whichever launch succeeds.
        rate.setOnClickListener(p -> {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
            analyticsTracker.logRateUs(context);
            final String appPackageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            dialog.dismiss();
        });

        // Sends a plain-text share intent carrying a store link for this package; the dialog stays
        // open afterwards.
        share.setOnClickListener(e -> {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
            analyticsTracker.logShareApp();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Pocket Series app to watch HD movies and tv episodes from https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(shareIntent);
        });

        // Finishes the calling activity, not just the dialog; the cast requires the context to be
        // a MainActivity, and any other context throws ClassCastException on tap.
        exit.setOnClickListener(n -> ((MainActivity) context).finish());
        dialog.show();

    }

    public static void showNoInternetDialog(Context context) {
        // Any exception thrown while building or showing is caught and ignored, so the caller gets
        // no sign when no dialog appeared.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your Internet Connection");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, which) -> {
                dialog.dismiss();
                // Finishes the activity only when it is the movie detail screen. The cast runs
                // only in that branch.
                if (context instanceof MovieDetailActivity) {
                    MovieDetailActivity activity = (MovieDetailActivity) context;
                    activity.finish();
                }
            });
            builder.setNegativeButton("Settings", (dialog, which) -> {
                dialog.dismiss();
                // Opens the Wi-Fi settings screen; unlike Ok, this never finishes the calling
                // activity.
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
            final AlertDialog alert = builder.create();
            // Cancelable is turned off both on the builder and on the built dialog, so back
            // presses and outside taps can't close it; only Ok or Settings do.
            alert.setCancelable(false);
            alert.show();

        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Follows the same non-cancelable, exception-swallowing pattern as showNoInternetDialog, but
     * its single OK button only dismisses and never finishes or navigates.
     */
    public static void showServerUnavailableDialog(Context context) {
        try

        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.server_not_available);
            builder.setMessage("Server Unreachable.");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());

            final AlertDialog alert = builder.create();
            alert.setCancelable(false); // This blocks the 'BACK' button
            alert.show();

        } catch (
                Exception e) {
            //do nothing
        }
    }

    public static void showPlayerChooserDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Unlike the other custom dialogs, this one keeps the default window title and background,
        // though it still stretches to full width.
        dialog.setContentView(R.layout.dialog_to_read);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        TextView download_x_player = dialog.findViewById(R.id.download_xplayer_txt);
        TextView download_mx_player = dialog.findViewById(R.id.download_mxplayer_txt);
        TextView download_vlc = dialog.findViewById(R.id.download_vlc_txt);
        CheckBox checkBox = dialog.findViewById(R.id.check_box);
        Button button = dialog.findViewById(R.id.button_ok);
        // Each download label opens the link held in its string resource with ACTION_VIEW; the
        // dialog stays open meanwhile.
        download_vlc.setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.vlc_link))));
        });
        download_mx_player.setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.mxplayer_link))));
        });
        download_x_player.setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.xplayer_link))));
        });
        // OK always dismisses. Only when the box is ticked does it first store true under the
        // DONOT_SHOW key through PreferenceStore; an unticked box writes nothing, so an earlier
        // true stays stored.
        button.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                PreferenceStore<Boolean> store = new PreferenceStore<>(context);
                store.put("DONOT_SHOW", true);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showNotificationDialog(Context context, String title, String description, String bigImg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps are ignored; the OK label and the close
        // icon are the only ways out, and both just dismiss.
        dialog.setCancelable(false);

        TextView okText = dialog.findViewById(R.id.text_ok);
        TextView psTitle = dialog.findViewById(R.id.title_txt);
        TextView psText = dialog.findViewById(R.id.desc_txt);
        ImageView closeImg = dialog.findViewById(R.id.close_img);
        ImageView appLogo = dialog.findViewById(R.id.app_logo);
        TextView follow = dialog.findViewById(R.id.insta_follow_txt);

        psTitle.setText(title);
        psText.setText(description);

        Logger.log("bigImg", bigImg);

        // bigImg must not be null. An empty string keeps the default logo; any other value widens
        // the logo to MATCH_PARENT and loads the image over a landscape placeholder.
        if (!bigImg.equalsIgnoreCase("")) {
            appLogo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            UrlImageViewHelper.setUrlDrawable(appLogo, bigImg, R.drawable.placeholder_landscape);
        }

        // Opens a fixed profile page through IntentHelper and leaves the dialog open.
        follow.setOnClickListener(v -> {
            IntentHelper.openUrl(context, "https://www.instagram.com/sample_profile/");
        });

        okText.setOnClickListener(v -> dialog.dismiss());

        closeImg.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void showRateMovieDialog(Context context, DialogCallback callback){
        // Reset before building, so a score picked in an earlier dialog is never submitted from
        // this one.
        selectedRating = null;
        // An exception during setup, such as a missing view in the layout making a later call hit
        // null, is caught and ignored, so no dialog appears and the callback is never called.
        try{
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_movie);
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

            final RatingBar ratingBar = dialog.findViewById(R.id.ratingbar_movie);
            final Button cancel = dialog.findViewById(R.id.cancel_btn);
            final Button submit = dialog.findViewById(R.id.submit_btn);
            final TextView ratingNo = dialog.findViewById(R.id.rating_no_txt);

            // Maps stars to a score by doubling and truncating to int: 3.5 stars gives 7, 5 gives
            // 10. A zero rating sets the field to null and the label to "0".
            ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
                if (rating > 0) {
                    int score = (int) (2*rating);
                    ratingNo.setText(String.valueOf(score));
                    selectedRating = String.valueOf(score);
                    Logger.log("here",rating+"");
                } else {
                    Logger.log("here1",rating+"");
                    selectedRating = null;
                    ratingNo.setText("0");
                }
            });

            cancel.setOnClickListener(v -> dialog.dismiss());

            // Hands the current score, or null if none was picked, together with the dialog to the
            // callback; submit never dismisses, so closing the dialog is left to the callback.
            submit.setOnClickListener(v -> {
                callback.onDialogAction(selectedRating,dialog);
            });

            dialog.show();

        }catch (Exception e){

        }
    }
}
