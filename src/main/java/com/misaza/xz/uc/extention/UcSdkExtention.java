/*
 * Entry point of the native extension. It hands out a single UcSdkContext that is created on the
 * first request.
 */
package com.misaza.xz.uc.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UcSdkExtention implements FREExtension {
	private static final String EXT_NAME = "UCSDK_EXTENTION";
	private UcSdkContext context;

	@Override
	public FREContext createContext(String arg0) {
		Log.d(EXT_NAME, "created extention");
		// The context type argument is ignored. Every request after the first gets the same cached
		// context.
		if(this.context == null) {
			this.context = new UcSdkContext(EXT_NAME);
		}
		return this.context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
