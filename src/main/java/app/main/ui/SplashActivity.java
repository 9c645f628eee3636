/*
 * Full-screen splash that checks connectivity once on a background Timer, then either moves on or
 * shows a no-network panel and polls every two seconds. When a connection is found, by the poll or
 * the refresh link, openFragment cancels the polling timer and loadSplashFragment opens
 * app.splash.SplashActivity or simply finishes, based on the current year. The settings link opens
 * the system settings, and back needs two presses within two seconds to leave.
 */
package app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennero.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	private Context CONTEXT;
	/**
	 * Only splashTimer is created here; timer is created in animation3. Once openFragment cancels
	 * splashTimer, java.util.Timer will not accept new schedules on it.
	 */
	private Timer timer, splashTimer = new Timer();
	private MyTimerTask myTimerTask;
	private RelativeLayout no_net_view;
	private TextView setting, refersh;
	/**
	 * Static, so the last press time lasts across instances in one process; it starts at 0, so the
	 * first press only shows the toast.
	 */
	private static long BACK_PRESS;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, which Android requires for window features.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.abc_screen_out);
		
		CONTEXT = this;
		no_net_view = (RelativeLayout) findViewById(R.id.no_net_connection_view);
		animation3();
		setting = (TextView) findViewById(R.id.setting_internet);
		setting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				showSettingsAlert();
			}
		});
		refersh = (TextView) findViewById(R.id.refersh);
		refersh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				tryInternet();
			}
		});
	}

	private void animation3() {
		timer = new Timer();
		myTimerTask = new MyTimerTask();
		// Zero delay: the task runs once, right away, on the timer's own thread.
		timer.schedule(myTimerTask, 0);
	}

	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Cancels its own timer so that background thread ends after this single run.
			timer.cancel();
			// Views and activity starts must be touched on the UI thread, not the timer thread.
			runOnUiThread(new Runnable() {
				public void run() {
					if (isInternetConnectionActive(SplashActivity.this)) {
						openFragment();
					} else {
						no_net_view.setVisibility(View.VISIBLE);
						// Starts the two-second poll that keeps calling openFragment.
						receiveInternet();
					}
				}
			});
		}
	}

	private void loadSplashFragment(){
		final Date d = new Date();
		final Calendar cal = Calendar.getInstance();
		cal.setTime(d);		
		final int year = cal.get(Calendar.YEAR);
		// Only continues before 2017; otherwise the app just closes
		if (year < 2017) {
			// In 2016 this opens app.splash.SplashActivity with the fly-in animation; in 2017 or
			// later the else branch finishes with nothing opened.
			final Intent intent = new Intent(CONTEXT, app.splash.SplashActivity.class);
			startActivity(intent);
			finish();
			((Activity) CONTEXT).overridePendingTransition(R.anim.abc_androidv7_fly,
					R.anim.abc_anim);
		}else{
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns false when there is no active network (getActiveNetworkInfo gives null), when it is
	 * not connected, or when any exception occurs.
	 */
	private boolean isInternetConnectionActive(SplashActivity activity) {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

	public void onClick(View arg0) {
	}

	private void openFragment() {
		boolean check = isInternetConnectionActive(SplashActivity.this);
		if (check) {
			// Stops the poll before leaving, so a later tick cannot run loadSplashFragment again.
			splashTimer.cancel();
			loadSplashFragment();
		} else {
			// Leaves the no-network panel up; if polling is running it tries again on the next
			// tick.
			no_net_view.setVisibility(View.VISIBLE);
		}
	}

	public void receiveInternet() {
		// The Handler binds to the thread calling receiveInternet, the UI thread via
		// runOnUiThread, so each posted openFragment runs there.
		final Handler handler = new Handler();
		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						// Any exception from openFragment is dropped, so the poll carries on at
						// the next tick.
						try {
							openFragment();
						} catch (Exception e) {
						}
					}
				});
			}
		};
		// First run at once, then every 2000 ms until openFragment cancels the timer.
		splashTimer.schedule(doAsynchronousTask, 0, 2 * 1000);
	}

	private void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				SplashActivity.this);
		alertDialog.setTitle(getApplicationContext().getResources().getString(
				R.string.setting));
		alertDialog.setMessage(getApplicationContext().getResources()
				.getString(R.string.setting_enable));
		alertDialog.setPositiveButton(getApplicationContext().getResources()
				.getString(R.string.settings), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Opens the main system settings screen; coming back, the user taps refresh to
				// check again.
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);				
			}
		});

		alertDialog.show();
	}

	public void tryInternet() {
		// When still offline, shows a centered no_network toast and changes nothing else.
		boolean check = isInternetConnectionActive(SplashActivity.this);
		if (check) {
			openFragment();
		} else {
			Toast toast = Toast.makeText(CONTEXT, getApplicationContext()
					.getResources().getString(R.string.no_network),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Press at 10000 ms shows the toast and stores 10000; press at 11500 exits since 12000 >
		// 11500; a press at 12500 would instead show the toast again. The time is stored on both
		// paths.
		if (BACK_PRESS + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else
			Toast.makeText(getBaseContext(), getApplicationContext()
					.getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
		BACK_PRESS = System.currentTimeMillis();
	}
}
