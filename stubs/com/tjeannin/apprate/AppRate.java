// Replacement for the AppRate library, which no registry here serves: counts launches and,
// from the minimum on, shows the given dialog until its positive button opens the store page.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Each init counts a launch and, from the minimum count on, shows the dialog; its positive button
 * sets "rated", which stops later prompts, and opens the store page.
 */
public class AppRate {
    private final Activity activity;
    private AlertDialog.Builder dialogBuilder;
    private long minLaunchesUntilPrompt;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    public AppRate setCustomDialog(AlertDialog.Builder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
        return this;
    }

    public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
        this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
        return this;
    }

    public void init() {
        final SharedPreferences prefs = activity.getSharedPreferences("apprate", Activity.MODE_PRIVATE);
        if (prefs.getBoolean("rated", false)) return;
        long launches = prefs.getLong("launches", 0) + 1;
        prefs.edit().putLong("launches", launches).apply();
        if (launches < minLaunchesUntilPrompt) return;
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            prefs.edit().putBoolean("rated", true).apply();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            dialog.dismiss();
        });
    }
}
