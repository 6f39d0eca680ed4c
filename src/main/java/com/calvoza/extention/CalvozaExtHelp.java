/*
 * Gives a fresh HashMap on every call, mapping ActionScript names to functions built with
 * supported=false, so user center answers false and sharing starts nothing.
 */
package com.calvoza.extention;

import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions that every platform's context shares; a context puts its own over these defaults.
 */
public class CalvozaExtHelp {
	public static Map<String, FREFunction> getCalvozaFunctions() {
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("isSupportUserCenter", new IsSupportUserCenterFunction(false));
		map.put("SocialShare", new SocialShareFunction(false));
		return map;
	}
}
