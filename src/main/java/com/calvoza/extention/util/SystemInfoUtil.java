/*
 * Packs device and app details into a plain ActionScript Object; a failure is logged under the tag
 * SystemInfoUtil rather than thrown.
 */
package com.calvoza.extention.util;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class SystemInfoUtil {
	/**
	 * A new ActionScript Object with the device's model, Android version and the game's package
	 * name; null if it cannot be built.
	 */
	public static FREObject getSystemInfo(FREContext context) {
		FREObject o = null;
		try {
			o = FREObject.newObject("Object", null);
			o.setProperty("model", FREObject.newObject(Build.MODEL));
			o.setProperty("osVersion", FREObject.newObject(Build.VERSION.RELEASE));
			o.setProperty("packageName", FREObject.newObject(context.getActivity().getPackageName()));
		} catch (Exception e) {
			// After a later step fails, the partly filled Object is still returned; o stays null
			// only when creating the Object itself failed.
			Log.d("SystemInfoUtil", String.valueOf(e.getMessage()));
		}
		return o;
	}
}
