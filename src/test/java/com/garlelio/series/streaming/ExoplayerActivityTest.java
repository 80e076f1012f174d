/*
 * Tests ExoplayerActivity under Robolectric by launching it through its own launch() helper, then
 * building the activity from the intent that launch recorded. Each test then drives the screen
 * with clicks, direct player calls and looper idling. start() and open() are the shared entry
 * points, and player() fetches the PlayerView whose player the assertions read. Toasts, dialogs
 * and listener callbacks only land after the main looper is idled, so every step that changes
 * state is followed by an idle before anything is checked.
 */
package com.garlelio.series.streaming;

import static com.garlelio.series.streaming.Streams.click;
import static com.garlelio.series.streaming.Streams.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.ExoplayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The player. Robolectric has no video decoder and the stand-in serves no video, so nothing plays:
 * the video URL answers 404 and the player reports it; everything around playback runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExoplayerActivityTest {
    /**
     * Served by StandIn.SERVER; theControlsSeekResizeOpenElsewhereAndClose compares the shared
     * intent's data against this exact string.
     */
    private static final String VIDEO = StandIn.SERVER.url() + "/cdn.example/glass-harbor.mp4";

    private static ActivityController<ExoplayerActivity> start(String imdbId) {
        // next() pops the intent this call starts, so the activity built on the next line receives
        // the same extras a real caller would pass.
        ExoplayerActivity.launch(RuntimeEnvironment.getApplication(), VIDEO, imdbId, "The Glass Harbor", "mp4", null, null);
        ActivityController<ExoplayerActivity> controller = Robolectric.buildActivity(ExoplayerActivity.class, next()).setup().visible();
        // setup() leaves posted work pending; idling runs it so the title, the player and the
        // chooser dialog exist before any test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ExoplayerActivity open(String imdbId) {
        return start(imdbId).get();
    }

    private static PlayerView player(ExoplayerActivity activity) {
        return activity.findViewById(R.id.player_view);
    }

    @Test
    public void showsTheTitleAndSaysWhenTheVideoCannotBeLoaded() {
        ExoplayerActivity activity = open("tt0100101");
        assertEquals("The Glass Harbor", ((TextView) activity.findViewById(R.id.media_name)).getText().toString());
        assertNotNull(player(activity).getPlayer());
        // The player's own thread waits on the looper clock: let it run.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < end; ) {
            // Advances the looper clock in 50 ms steps. The 10 s wall-clock limit ends the loop
            // when no toast ever appears, so the assertion below fails instead of the test running
            // forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The media could not be loaded"));
        StandIn.shoot(activity, "player");
    }

    @Test
    public void theControlsSeekResizeOpenElsewhereAndClose() {
        ExoplayerActivity activity = open("tt0100101");
        click(activity, R.id.rl_forward);
        // The forward button moves the position to 10 000 ms even though nothing has loaded. Two
        // replays from 10 000 end at 0, so the second replay does not take the position below
        // zero.
        assertEquals(10000, player(activity).getPlayer().getCurrentPosition());
        click(activity, R.id.rl_replay);
        click(activity, R.id.rl_replay);
        assertEquals(0, player(activity).getPlayer().getCurrentPosition());

        click(activity, R.id.enlarge);
        // ExoPlayer's AspectRatioFrameLayout numbers resize modes; 4 is RESIZE_MODE_ZOOM and 0 is
        // RESIZE_MODE_FIT, so enlarge toggles between the two.
        assertEquals(4, player(activity).getResizeMode());
        click(activity, R.id.enlarge);
        assertEquals(0, player(activity).getResizeMode());

        // Paused, the player would show the native ad; the stand-in network never fills one.
        player(activity).getPlayer().setPlayWhenReady(false);
        // Idling delivers the play-state change to the activity's listener before the ad wrapper
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_wrapper).getVisibility());

        click(activity, R.id.share_url);
        // share_url hands the raw video URL to other apps as an ACTION_VIEW intent.
        Intent other = next();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(VIDEO, other.getDataString());

        click(activity, R.id.read_dialog_img);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.download_vlc_txt));

        // The toolbar's home item finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePlayerChooserOpensAtTheStartUntilDontShowAgainIsTicked() {
        open("tt0100101");
        // The dialog that open() showed is still the latest one.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorAccent),
                ((TextView) chooser.findViewById(R.id.button_ok)).getCurrentTextColor());
        ((CheckBox) chooser.findViewById(R.id.check_box)).setChecked(true);
        click(chooser.findViewById(R.id.button_ok));
        assertFalse(chooser.isShowing());

        open("tt0100101");
        // Once the box was ticked and OK pressed, a second launch shows no new dialog, so the
        // latest dialog is still the first.
        assertSame(chooser, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aChosenSubtitleIsDownloadedUnzippedAndShown() throws Exception {
        // Granted before the activity starts, so the subtitle download runs with storage
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExoplayerActivity activity = open("tt0100101");
        click(activity, R.id.subtitle);
        RadioGroup group = activity.findViewById(R.id.subtitle_radio_group);
        // The radio buttons are added only after the subtitle search answers, so the test idles
        // until at least one exists.
        StandIn.idleUntil(() -> group.getChildCount() > 0);
        // The stand-in finds two English subtitles; both are listed.
        assertEquals(2, group.getChildCount());
        assertEquals("The.Glass.Harbor.2019.720p.eng.srt", ((RadioButton) group.getChildAt(0)).getText().toString());
        RadioButton choice = (RadioButton) group.getChildAt(1);
        assertEquals("The.Glass.Harbor.2019.1080p.eng.srt", choice.getText().toString());
        click(choice);
        StandIn.shoot(activity, "player-subtitles");

        click(activity, R.id.download_txt);
        View panel = activity.findViewById(R.id.subtitle_wrapper);
        // The panel hides once the download and unzip finish. The file's text then carries the
        // marker of the 1080p entry, which shows that the clicked second row was fetched and not
        // the first.
        StandIn.idleUntil(() -> panel.getVisibility() == View.GONE);
        File srt = new File(activity.getApplicationInfo().dataDir, "subtitle/subtitle.srt");
        assertTrue(new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).contains("[The Glass Harbor 1080p]"));
        assertEquals(View.VISIBLE, player(activity).getSubtitleView().getVisibility());

        // While subtitles are shown, pressing the subtitle button again turns them off with a
        // toast instead of reopening the panel.
        click(activity, R.id.subtitle);
        assertEquals(View.GONE, player(activity).getSubtitleView().getVisibility());
        assertEquals("Subtitle disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubtitleThatArrivesWhileThePlayerIsReleasedIsShownOnResume() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ExoplayerActivity> controller = start("tt0100101");
        ExoplayerActivity activity = controller.get();
        click(activity, R.id.subtitle);
        RadioGroup group = activity.findViewById(R.id.subtitle_radio_group);
        StandIn.idleUntil(() -> group.getChildCount() > 0);
        click(group.getChildAt(1));
        // The download runs at once; its result waits on the main looper while the screen pauses.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.download_txt).performClick();
        // Pausing before the idle makes the result arrive while the screen is paused. Resume must
        // then show the subtitle view and restore playWhenReady.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.subtitle_wrapper).getVisibility());
        assertEquals(View.VISIBLE, player(activity).getSubtitleView().getVisibility());
        assertTrue(player(activity).getPlayer().getPlayWhenReady());
    }
}
