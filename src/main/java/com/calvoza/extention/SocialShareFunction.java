/*
 * Launches the system share chooser for a text when built as supported. It answers ActionScript
 * with a boolean or, when any step throws, with the exception's message.
 */
package com.calvoza.extention;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Shares the text in args[0] through the system's share chooser; false where the platform does not
 * support sharing.
 */
public class SocialShareFunction implements FREFunction {
	private boolean supported;

	public SocialShareFunction(boolean supported) {
		this.supported = supported;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			// Set first so that an unsupported build answers false without reading args or the
			// activity.
			o = FREObject.newObject(false);
			if (supported) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, args[0].getAsString());
				context.getActivity().startActivity(Intent.createChooser(intent, null));
				o = FREObject.newObject(true);
			}
		} catch (Exception e) {
			try {
				o = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		// If wrapping the message also failed, this is the earlier false, or null when the very
		// first wrap threw.
		return o;
	}
}
