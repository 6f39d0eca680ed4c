/*
 * Builds the function map that the native extension exposes. It starts from the shared Calvoza
 * functions and adds the UC handlers under their FUNCTION_NAME keys or under fixed strings. The
 * context holds no native state, so dispose has nothing to release.
 */
package com.misaza.xz.uc.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.calvoza.extention.IsSupportUserCenterFunction;
import com.calvoza.extention.CalvozaExtHelp;
import com.calvoza.extention.SocialShareFunction;

import java.util.Map;

public class UcSdkContext extends FREContext {
	private static final String CTX_NAME = "UCSDK_CONTEXT";
	/**
	 * Identifier returned by getId. It is formed once, in the constructor.
	 */
	private String tag;

	public UcSdkContext(String name) {
		// With the name passed by UcSdkExtention, this becomes "UCSDK_EXTENTION.UCSDK_CONTEXT".
		tag = name + "." + CTX_NAME;
	}

	@Override
	public void dispose() {
	}

	public String getId() {
		return this.tag;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Starts from the shared Calvoza functions; the puts below replace any entry with the same
		// key, so UC handlers win.
		Map<String, FREFunction> map = CalvozaExtHelp.getCalvozaFunctions();
		map.put(UcSdkInitFunction.FUNCTION_NAME, new UcSdkInitFunction());
		map.put(UcLoginFunction.FUNCTION_NAME, new UcLoginFunction());
		map.put(UcGetSidFunction.FUNCTION_NAME, new UcGetSidFunction());
		map.put(UcSetOrientationFunction.FUNCTION_NAME, new UcSetOrientationFunction());
		map.put(UcUserCenterFunction.FUNCTION_NAME, new UcUserCenterFunction());
		map.put(UcPayFuction.FUNCTION_NAME, new UcPayFuction());
		// Registered under a literal key with the flag true, so callers get the shared function
		// configured for UC.
		map.put("isSupportUserCenter", new IsSupportUserCenterFunction(true));
		map.put(UCGetSystemInfoFunction.FUNCTION_NAME, new UCGetSystemInfoFunction());
		map.put(UCXuanfuFunction.FUNCTION_NAME, new UCXuanfuFunction());
		// Likewise registered under a literal key, with the flag true.
		map.put("SocialShare", new SocialShareFunction(true));
		map.put(UcLogoutFunction.FUNCTION_NAME, new UcLogoutFunction());
		map.put(UcExitFunction.FUNCTION_NAME, new UcExitFunction());
		return map;
	}

}
