// Stand-in for the MobileCore ad SDK, which no registry here serves: it shows no ads and
// only logs each interstitial that the app asks for.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
    public enum LOG_TYPE { DEBUG }
    public enum AD_UNITS { INTERSTITIAL }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    public static void showInterstitial(Activity activity, Object callback) {
        Log.d("MobileCore", "Showing interstitial");
    }
}
