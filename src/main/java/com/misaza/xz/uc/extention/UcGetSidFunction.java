/*
 * Returns the current UC session id as a string.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class UcGetSidFunction implements FREFunction{
	public static final String  FUNCTION_NAME="UcGetSid";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o=null;
		try {
			// An empty string is set first, so it is what the caller gets if getSid or the second
			// newObject throws.
			o=FREObject.newObject("");
			o = FREObject.newObject (UCGameSDK.defaultSDK().getSid());
		} catch (Exception e) {
		}
		return o;
	}

}
