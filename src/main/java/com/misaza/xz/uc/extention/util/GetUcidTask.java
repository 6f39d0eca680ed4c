/*
 * Looks up the ucid for a sid over HTTP in an AsyncTask. doInBackground sends GET
 * <url>?sid=<encoded sid> and yields the first line of a 200 answer, or null on any other status
 * or exception. onPostExecute then makes exactly one callback. Every failure, including an empty
 * first line, collapses into onFailed with no detail.
 */
package com.misaza.xz.uc.extention.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the game's server for the ucid of a UC sid off the main thread, and answers on the main
 * thread. The server's address is the system property "ucid.url".
 */
public class GetUcidTask extends AsyncTask<Void, Void, String> {
	private static final String DEFAULT_URL = "http://127.0.0.1:18080/ucid";

	public interface IGetUcidCallback {
		void onSucc(String ucid);

		void onFailed();
	}

	private String sid;
	private IGetUcidCallback callback;

	public GetUcidTask(String sid, IGetUcidCallback callback) {
		this.sid = sid;
		this.callback = callback;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// The sid is URL-encoded as UTF-8, so "a b" goes as sid=a+b. The property is read on
			// each run, so changing it affects the next task.
			URL url = new URL(System.getProperty("ucid.url", DEFAULT_URL) + "?sid=" + URLEncoder.encode(sid, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try {
				if (conn.getResponseCode() != 200) {
					return null;
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				return reader.readLine();
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.d("GetUcidTask", String.valueOf(e.getMessage()));
			return null;
		}
	}

	@Override
	protected void onPostExecute(String ucid) {
		if (ucid == null || ucid.isEmpty()) {
			callback.onFailed();
		} else {
			callback.onSucc(ucid);
		}
	}
}
