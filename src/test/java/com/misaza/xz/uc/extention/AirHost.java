/*
 * Runs under Robolectric with log output sent to stdout, and one context from the extension serves
 * every call. seen counts the recorded events already printed, so each event is shown once, after
 * the call that led to it.
 */
package com.misaza.xz.uc.extention;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AIR host's part, to try the extension by hand: loads it, then makes each call of the
 * system property "calls", e.g. -Dcalls='SdkInit;Login;Pay {"sid":"1","level":"3","name":"Li","ticket":"r9"}',
 * printing what each returns and the status events that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new UcSdkExtention();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		int seen = 0;
		// Each call is split at its first space: the first word is the name, and the rest, spaces
		// included, becomes one string argument. With no property, the single empty name prints
		// "no such function".
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] parts = call.trim().split(" ", 2);
			FREFunction function = functions.get(parts[0]);
			if (function == null) {
				System.out.println(parts[0] + " -> no such function");
				continue;
			}
			FREObject[] args = parts.length > 1 ? new FREObject[] { FREObject.newObject(parts[1]) } : new FREObject[0];
			System.out.println(parts[0] + " -> " + function.call(context, args));
			// About half a second of sleeping and idling the main looper lets background work,
			// such as the ucid lookup, post its result, so the callbacks' events exist before
			// printing.
			for (int i = 0; i < 10; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			for (; seen < context.events.size(); seen++) {
				System.out.println("event " + context.events.get(seen)[0] + " " + context.events.get(seen)[1]);
			}
		}
		extension.dispose();
	}
}
