/*
 * Stateless static helpers for view effects, country flags and streaming-link strings. The view
 * helpers animate a vote counter, darken the status bar colour, load fonts from assets and read
 * the status bar height. Streaming links travel as one whitespace-separated string of host-name
 * and id pairs. appendUnseenUrls merges two such strings, and getEnabledStreamUrls turns pairs
 * into labelled embed URLs, keeping only hosts the MetaData switches on. buildVideoSpiderUrl reads
 * a stored key through PreferenceStore and assembles a request URL for a movie or for one series
 * episode.
 */
package com.garlelio.series.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;

import com.garlelio.series.pojo.moviedetail.MetaData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

public class AppUtils {

    /**
     * It provides animation for getting the vote count
     */
    public static void animateVoteCount(int from, int to, final TextView label) {
        // Counts from 'from' to 'to' over 1500 ms, and each frame writes the current integer
        // followed by " VOTES". Halfway through an animation from 0 to 200, the label shows
        // roughly "100 VOTES" under the animator's default easing.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1500);

        animator.addUpdateListener(animation -> label.setText(animation.getAnimatedValue().toString() + " " + "VOTES"));
        animator.start();
    }

    /**
     * Scales the HSV value channel by 0.8, so full brightness 1.0 drops to 0.8 while hue and
     * saturation stay put. HSVToColor(float[]) builds an opaque colour, so any alpha in the input
     * is lost.
     */
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // reduce brightness by 20%
        return Color.HSVToColor(hsv);
    }

    public static void setStatusBarColor(Activity activity, int colorResource) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // colorResource is a resource ID, not a colour value; it is resolved first and then
            // darkened, so the bar sits a shade below the passed colour.
            int color = darkenColor(ContextCompat.getColor(activity, colorResource));
            window.setStatusBarColor(color);
        }
    }

    /**
     * Maps a short key, matched case-insensitively, to a font file under assets/fonts; "OSWALD"
     * and "oswald" both load the same bold file. A new Typeface is created from the asset on every
     * call. An unknown key returns null, so callers must check before applying the result, and a
     * null fontName throws NullPointerException.
     */
    public static Typeface loadTypeface(Context context, String fontName) {
        if (fontName.equalsIgnoreCase("lalezar")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Lalezar-Regular.otf");
        } else if (fontName.equalsIgnoreCase("oswald")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Bold.ttf");
        } else if (fontName.equalsIgnoreCase("oswaldRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("homenaje")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Homenaje-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("titilliumSemiBold")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-SemiBold.ttf");
        } else if (fontName.equalsIgnoreCase("titilliumRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("robotoRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }

        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when that dimension is missing, and the method then reports 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Turns a two-letter region code into its flag by shifting each letter into the Unicode
     * regional indicator range, where 'A' (0x41) maps to 0x1F1E6. For "FR", 'F' becomes 0x1F1EB
     * and 'R' becomes 0x1F1F7. Expects an upper-case two-letter country; a Locale with no country
     * gives an empty string, and codePointAt then throws.
     */
    public static String getFlagEmoji(Locale l) {
        String countryCode = l.getCountry();
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Adds to apiUrls each host/id pair from databaseUrls whose host is not already among apiUrls'
     * hosts. Only the even-indexed tokens are compared, case-insensitively. With databaseUrls "a 1
     * b 2" and apiUrls "a 9 ", host a matches and is skipped, and host b is appended with its id
     * and a trailing space, giving "a 9 b 2 ".
     */
    public static String appendUnseenUrls(String databaseUrls, String apiUrls) {
        String[] streamingUrls = apiUrls.split("\\s+");
        String[] dbUrls = databaseUrls.split("\\s+");
        for (int i = 0; i < dbUrls.length; i += 2) {
            Integer counter = 0;
            for (int j = 0; j < streamingUrls.length; j += 2) {
                if (dbUrls[i].equalsIgnoreCase(streamingUrls[j])) {
                    counter = counter + 1;
                }
                // The decision waits until the inner loop reaches the last pair's host index, so a
                // host is appended only after it has been compared with every host in apiUrls.
                if (j == streamingUrls.length - 2) {
                    if (counter == 0) {
                        // Pairs are concatenated straight onto apiUrls, so apiUrls is expected to
                        // end in whitespace, or the new host would fuse with its last token.
                        // Appended pairs are not added to streamingUrls, so a host repeated within
                        // databaseUrls is appended each time.
                        apiUrls = apiUrls + dbUrls[i] + " " + dbUrls[i + 1] + " ";
                    }
                }
            }
        }
        Logger.log("final ready to post urls", apiUrls);
        return apiUrls;
    }

    /**
     * Walks the string two tokens at a time, host name then id. For each host that is both
     * recognised and switched on by its MetaData getter, it adds "name url", where url is that
     * host's embed address built from the id. Unrecognised or disabled pairs are dropped,
     * survivors keep their order, and the name keeps its original case. An odd token count makes
     * the i + 1 read throw ArrayIndexOutOfBoundsException.
     */
    public static ArrayList<String> getEnabledStreamUrls(String streamingLinks, MetaData metaData) {
        String strArr[] = streamingLinks.split("\\s+");
        ArrayList<String> links = new ArrayList<>();

        for (int i = 0; i < strArr.length; i += 2) {
            // Each host places the id differently: some wrap it as embed-id.html, others append it
            // to a path or a query parameter, so each branch keeps its own template.
            if (strArr[i].equalsIgnoreCase("gounlimited") && metaData.getGounlimited()) {
                links.add(strArr[i] + " " + "https://gounlimited.to/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://gounlimited.to/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("openload") && metaData.getOpenload()) {
                links.add(strArr[i] + " " + "https://openload.co/embed/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://openload.co/embed/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("vidcloud") && metaData.getVidcloud()) {
                links.add(strArr[i] + " " + "https://vidnext.net/streaming.php?id=" + strArr[i + 1]);
                Logger.log("filtered Url", "https://vidnext.net/streaming.php?id=" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("verystream") && metaData.getVerystream()) {
                links.add(strArr[i] + " " + "https://verystream.com/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://verystream.com/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("flix555") && metaData.getFlix555()) {
                links.add(strArr[i] + " " + "https://flix555.com/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://flix555.com/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("vidlox") && metaData.getVidlox()) {
                links.add(strArr[i] + " " + "https://vidlox.me/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://vidlox.me/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("streamango") && metaData.getStreamango()) {
                links.add(strArr[i] + " " + "https://streamango.com/embed/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://streamango.com/embed/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("streamhoe") && metaData.getStreamhoe()) {
                links.add(strArr[i] + " " + "https://streamhoe.online/v/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://streamhoe.online/v/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("mixdrop") && metaData.getMixdrop()) {
                links.add(strArr[i] + " " + "https://mixdrop.co/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://mixdrop.co/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("onlystream") && metaData.getOnlystream()) {
                links.add(strArr[i] + " " + "https://onlystream.tv/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://onlystream.tv/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("cloudvideo") && metaData.getCloudvideo()) {
                links.add(strArr[i] + " " + "https://cloudvideo.tv/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://cloudvideo.tv/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("xstream") && metaData.getXstream()) {
                links.add(strArr[i] + " " + "https://streamhoe.online/v/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://streamhoe.online/v/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("clipwatching") && metaData.getClipwatching()) {
                links.add(strArr[i] + " " + "https://clipwatching.com/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://clipwatching.com/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("vidoza") && metaData.getVidoza()) {
                links.add(strArr[i] + " " + "https://vidoza.co/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://vidoza.co/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("mystream") && metaData.getMystream()) {
                links.add(strArr[i] + " " + "https://mstream.xyz/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://mstream.xyz/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("viduplayer") && metaData.getViduplayer()) {
                links.add(strArr[i] + " " + "https://viduplayer.com/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://viduplayer.com/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("upstream") && metaData.getUpstream()) {
                links.add(strArr[i] + " " + "https://upstream.to/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://upstream.to/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("videobin") && metaData.getVideobin()) {
                links.add(strArr[i] + " " + "https://videobin.co/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://videobin.co/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("prostream") && metaData.getProstream()) {
                links.add(strArr[i] + " " + "https://prostream.to/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://prostream.to/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("abcvideo") && metaData.getAbcstream()) {
                links.add(strArr[i] + " " + "https://abcvideo.cc/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://abcvideo.cc/embed-" + strArr[i + 1] + ".html");
            } else if (strArr[i].equalsIgnoreCase("jetload") && metaData.getJetload()) {
                links.add(strArr[i] + " " + "https://jetload.net/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://jetload.net/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("doodwatch") && metaData.getDoodwatch()) {
                links.add(strArr[i] + " " + "https://dood.watch/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://dood.watch/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("streamtape") && metaData.getStreamtape()) {
                links.add(strArr[i] + " " + "https://streamtape.com/e/" + strArr[i + 1]);
                Logger.log("filtered Url", "https://streamtape.com/e/" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("gdrive") && metaData.getGdrive()) {
                links.add(strArr[i] + " " + "https://database.gdriveplayer.me/player.php?imdb=" + strArr[i + 1]);
                Logger.log("filtered Url", "https://database.gdriveplayer.me/player.php?imdb=" + strArr[i + 1]);
            } else if (strArr[i].equalsIgnoreCase("oogly") && metaData.getOogly()) {
                links.add(strArr[i] + " " + "https://oogly.io/embed-" + strArr[i + 1] + ".html");
                Logger.log("filtered Url", "https://oogly.io/embed-" + strArr[i + 1] + ".html");
            }
            // Logs every pair, including those that were filtered out.
            Logger.log(strArr[i], strArr[i + 1]);
        }
        return links;
    }

    /**
     * String.valueOf on an Object returns the text "null" for a null argument, so this never
     * returns null.
     */
    public static <E> String stringify(E obj) {
        return String.valueOf(obj);
    }

    /**
     * Builds the request with the key stored under STREAMING_KEY, falling back to a fixed
     * placeholder when none is stored.
     */
    public static String buildVideoSpiderUrl(Context context, String mediaType, String streamHash, String tmdbId,
                                             String season, String episode) {
        String baseUrl;
        PreferenceStore<String> apiKeyPrefs = new PreferenceStore<>(context);
        String apiKey = apiKeyPrefs.get("STREAMING_KEY", "YOUR_STREAMING_KEY");

        // Only "movie", in any case, is treated as a film; any other mediaType takes the series
        // branch, where season and episode are concatenated as given, so a null one becomes the
        // text null.
        if (mediaType.equalsIgnoreCase("movie")) {
            // A stream hash, when present, is sent as the video id; otherwise tmdbId is sent
            // together with the tmdb=1 flag.
            if (streamHash != null) {
                baseUrl = "https://videospider.in/getvideo?key=" + apiKey + "&video_id=" + streamHash;
            } else {
                baseUrl = "https://videospider.in/getvideo?key=" + apiKey + "&video_id=" + tmdbId + "&tmdb=1";
            }
        } else {
            //videospider url for series
            baseUrl = "https://videospider.in/getvideo?key=" + apiKey + "&video_id=" + tmdbId + "&tmdb=1&tv=1" + "&s=" + season + "&e=" + episode;
        }
        return baseUrl;
    }

}
