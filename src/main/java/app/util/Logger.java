/*
 * Thin wrapper over android.util.Log at verbose, info and error levels. Each overload without a
 * tag argument logs under the fixed tag "WalletApp"; the others use the caller's tag.
 */
package app.util;

import android.util.Log;

public class Logger {

	public void log(String msg) {
		Log.v("WalletApp", msg);
	}

	public void log(String msg, Throwable e) {
		Log.v("WalletApp", msg, e);
	}
	
	public void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public void log(String tag, String msg, Throwable e) {
		Log.v(tag, msg, e);
	}

	/**
	 * The remote tasks call this variant to log each endpoint before posting.
	 */
	public void log_info(String msg) {
		Log.i("WalletApp", msg);
	}

	public void log_info(String msg, Throwable e) {
		Log.i("WalletApp", msg, e);
	}
	
	public void log_info(String tag, String msg) {
		Log.i(tag, msg);
	}
	
	public void log_info(String tag, String msg, Throwable e) {
		Log.i(tag, msg, e);
	}
	
	public void log_error(String msg) {
		Log.e("WalletApp", msg);
	}

	public void log_error(String msg, Throwable e) {
		Log.e("WalletApp", msg, e);
	}
	
	public void log_error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public void log_error(String tag, String msg, Throwable e) {
		Log.e(tag, msg, e);
	}
}
