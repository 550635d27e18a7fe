/*
 * Robolectric tests that launch MainActivity and check its screen, its playback and the ad and
 * rate prompts it triggers. Each test starts from fresh app state, but launches inside one test
 * share the same preferences, so repeated launches count up. Buttons are found by their resource
 * name, and playback is checked through the shadow of the activity's current MediaPlayer. Launch
 * reuses launch(), button() and decodeSounds() from here.
 */
package com.daltedor.funnysoundsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Entry i-1 is the raw resource that button imageView i must play, so this order has to follow
     * the button numbering from 1 to 13.
     */
    static final int[] SOUNDS = {R.raw.pewpew, R.raw.clownhorn, R.raw.cavalrytrumpet, R.raw.sillysnoring,
            R.raw.glassping, R.raw.airhorn, R.raw.applause, R.raw.siren, R.raw.fart, R.raw.belch,
            R.raw.dixie, R.raw.grenade, R.raw.rimshot};

    @Before
    public void decoder() {
        // Runs before each test, so that every MediaPlayer the activity creates gets media info.
        Launch.decodeSounds();
    }

    static MainActivity launch() {
        // setup() drives the activity through create, start and resume, and makes it visible,
        // before returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Button button(MainActivity activity, int number) {
        // Builds the id name from the number, so 3 looks up imageView3.
        return activity.findViewById(activity.getResources().getIdentifier("imageView" + number, "id", activity.getPackageName()));
    }

    @Test
    public void startShowsThirteenButtonsAndVolumeKeysWorkOnMusic() {
        MainActivity activity = launch();
        for (int i = 1; i <= 13; i++) assertTrue(button(activity, i).isShown());
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void eachButtonPlaysItsOwnSoundStopPausesAndCloseReleases() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Stopping before any tap checks that stopplaying copes with mp still being null.
        activity.managerOfSound(activity.stopplaying);
        assertNull(activity.mp);
        MediaPlayer previous = null;
        for (int i = 1; i <= 13; i++) {
            button(activity, i).performClick();
            ShadowMediaPlayer player = shadowOf(activity.mp);
            assertEquals(SOUNDS[i - 1], player.getSourceResId());
            assertEquals(State.STARTED, player.getState());
            assertEquals(AudioManager.STREAM_MUSIC, player.getTheAudioStreamType());
            // Each tap must end the player of the tap before it, so only the newest player stays
            // alive.
            if (previous != null) assertEquals(State.END, shadowOf(previous).getState());
            previous = activity.mp;
        }
        activity.managerOfSound(activity.stopplaying);
        // Stopping pauses the current player and does not release it.
        assertEquals(State.PAUSED, shadowOf(activity.mp).getState());
        controller.destroy();
        // Destroying the activity releases the last player.
        assertEquals(State.END, shadowOf(previous).getState());
    }

    @Test
    public void interstitialAtStartThenEveryEleventhTapFromTheTwelfth() {
        MainActivity activity = launch();
        // The MobileCore stub logs one line per interstitial request, so counting lines under that
        // tag counts requests; one comes at launch.
        assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
        for (int tap = 1; tap <= 23; tap++) {
            button(activity, 1).performClick();
            // Taps 1 to 11 keep the count at 1, tap 12 raises it to 2, and tap 23 raises it to 3,
            // which is eleven taps later.
            assertEquals("tap " + tap, tap < 12 ? 1 : tap < 23 ? 2 : 3, ShadowLog.getLogsForTag("MobileCore").size());
        }
    }

    static AlertDialog promptAtLaunch() {
        // Resetting first means a null result shows that this launch showed no prompt.
        ShadowAlertDialog.reset();
        launch();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the dismissal take effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptFromThirdLaunchUntilOkay() {
        assertNull(promptAtLaunch());
        assertNull(promptAtLaunch());
        AlertDialog dialog = promptAtLaunch();
        assertTrue(dialog.isShowing());
        assertEquals("Please rate Funny Sound Effects.", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name.
        assertEquals("market://details?id=com.daltedor.funnysoundsfree", store.getDataString());
        // After the positive button, later launches show no prompt.
        assertNull(promptAtLaunch());
    }

    @Test
    public void laterBringsThePromptBackNextLaunch() {
        promptAtLaunch();
        promptAtLaunch();
        AlertDialog dialog = promptAtLaunch();
        // The neutral button closes the dialog without marking the app as rated, so the fourth
        // launch prompts again.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(promptAtLaunch().isShowing());
    }
}
