/*
 * Keeps its counters in the rate_my_app preferences. app_launched, called once per launch, raises
 * the count, keeps the first launch time and shows the dialog once both thresholds are met, and
 * onClick handles the dialog's three buttons. When dont_show_again is set, nothing is counted any
 * more.
 */
package com.obtanex.learnchinese.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.obtanex.learnchinese.R;

/**
 * Counts launches and, once LAUNCHES_UNTIL_PROMPT launches and DAYS_UNTIL_PROMPT days since the
 * first one have passed, asks for a rating: now, later (counting starts again) or never.
 */
public class RateMyApp implements DialogInterface.OnClickListener {
    static final int LAUNCHES_UNTIL_PROMPT = 5;
    static final int DAYS_UNTIL_PROMPT = 2;

    private final Activity activity;
    private final SharedPreferences prefs;

    public RateMyApp(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("rate_my_app", Activity.MODE_PRIVATE);
    }

    public void app_launched() {
        if (prefs.getBoolean("dont_show_again", false)) {
            return;
        }
        long launches = prefs.getLong("launch_count", 0) + 1;
        // A stored first-launch time is kept; the current time is used only when none is stored,
        // and it is written back below so that it sticks.
        long firstLaunch = prefs.getLong("date_first_launch", System.currentTimeMillis());
        prefs.edit().putLong("launch_count", launches).putLong("date_first_launch", firstLaunch).apply();
        // The 24L makes the product long: 2 days is 172,800,000 ms, so with a first launch at time
        // T, the fifth launch prompts only at T + 172,800,000 or later.
        if (launches >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog();
        }
    }

    private void showRateDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, this)
                .setNeutralButton(R.string.rate_later, this)
                .setNegativeButton(R.string.rate_never, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            // Later clears both counters, so the next launch counts from 1 with a new first-launch
            // time.
            prefs.edit().remove("launch_count").remove("date_first_launch").apply();
            return;
        }
        prefs.edit().putBoolean("dont_show_again", true).apply();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String id = activity.getPackageName();
            try {
                // If no app handles the market scheme, the same page is opened on the web instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
            }
        }
    }
}
