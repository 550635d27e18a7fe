package com.daltedor.funnysoundsfree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part: starts MainActivity, taps the buttons given in -Dtaps and prints the app's log. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Robolectric decodes no audio: give every sound the media info a decoder would. */
    static void decodeSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        decodeSounds();
        MainActivity activity = MainActivityTest.launch();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) MainActivityTest.button(activity, Integer.parseInt(tap.trim())).performClick();
        }
    }
}
