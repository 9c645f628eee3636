/*
 * Shows a progress ring that fills on a timer, then routes either to the login screen or to the
 * dashboard, depending on stored preferences. The timer first fires after 1000 ms and then every
 * 100 ms, and each tick posts to the UI thread to add 5 to the ring. When the ring reaches 100,
 * the timer is cancelled and loadLoginFragment picks the next activity.
 */
package app.splash;

import app.main.ui.DashboardActivity;
import app.main.ui.LoginActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.zennero.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    Context CONTEXT;
    private Timer timer;

    private DonutProgress donutProgress;
    private SharedPreferences FIRSTTIME_PREFERENCE;
    private String FIRST_TIME;
    private SharedPreferences USERNAME_PREFERENCE;
    private String USERNAME;
    /**
     * Static, so it survives across instances; it holds the time of the previous back press in
     * milliseconds.
     */
    private static long BACK_PRESS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_android_v17_loading);

        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CONTEXT = SplashActivity.this;

        FIRSTTIME_PREFERENCE = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // A missing value defaults to "firsttimeSuccess", so a fresh install is routed to
        // LoginActivity.
        FIRST_TIME = FIRSTTIME_PREFERENCE.getString("FIRSTTIME",
                "firsttimeSuccess");

        USERNAME_PREFERENCE = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        USERNAME = USERNAME_PREFERENCE.getString("USERNAME", "");

        donutProgress = findViewById(R.id.donut_progress);
        timer = new Timer();
        // Advance the progress ring every 100 ms and move on once it reaches 100
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on a background thread, so the view update is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        donutProgress.setProgress(donutProgress.getProgress() + 5);
                        // Adding 5 and comparing to 105 tests for progress 100; starting from 0,
                        // this is the 20th tick, at about 1000 + 19 × 100 = 2900 ms.
                        if (donutProgress.getProgress() + 5 == 105) {
                            timer.cancel();
                            loadLoginFragment();
                        }
                    }
                });
            }
        }, 1000, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from touching the ring or starting an activity after
        // the splash is destroyed.
        timer.cancel();
    }

    /**
     * Any FIRSTTIME other than "secoundtimeSuccess", including null, goes to login. Otherwise the
     * dashboard opens only when USERNAME is longer than one character; with an empty or
     * one-character name nothing starts, and the splash stays on screen with the timer already
     * cancelled.
     */
    public void loadLoginFragment() {

        // First Time Calling.

        if (FIRST_TIME == null || !FIRST_TIME.equals("secoundtimeSuccess")) {
            this.timer.cancel();
            Intent intent = new Intent(CONTEXT, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) CONTEXT).startActivity(intent);
            ((Activity) CONTEXT).finish();
            ((Activity) CONTEXT).overridePendingTransition(
                    R.anim.abc_anim_android_rl, R.anim.abc_anim);

        } else {
            if (USERNAME != null && USERNAME.length() > 1) {
                this.timer.cancel();
                Intent i = new Intent(CONTEXT, DashboardActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) CONTEXT).startActivity(i);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(
                        R.anim.abc_anim_android_rl, R.anim.abc_anim);

            }
        }

    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one exits; otherwise a toast is shown.
        // Since BACK_PRESS is updated on every press, the window always counts from the most
        // recent press.
        if (BACK_PRESS + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else
            Toast.makeText(getBaseContext(), getApplicationContext().getResources().getString(R.string.exit),
                    Toast.LENGTH_SHORT).show();
        BACK_PRESS = System.currentTimeMillis();
    }
}
