// Stand-in for the Adobe AIR runtime's Java API: the host gives the context its activity and reads
// back, in order, each status event that the extension dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	/** Each dispatched event as {code, level}, oldest first. */
	public final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Called by the host, as the AIR runtime does when it creates the context. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Here the pair is only recorded; the AIR runtime instead delivers it to ActionScript as a
	 * StatusEvent.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		synchronized (events) {
			events.add(new String[] { code, level });
		}
	}
}
