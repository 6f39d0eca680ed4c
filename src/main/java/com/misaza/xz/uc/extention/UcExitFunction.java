/*
 * Closes the UC SDK through exitSDK and fires ExitSucc. It returns true, or the exception message
 * if any step throws.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class UcExitFunction implements FREFunction{
	public static final String  FUNCTION_NAME="Exit";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o = null;
		try {

			o = FREObject.newObject(false);
			UCGameSDK.defaultSDK().exitSDK();
			// This event is sent only after exitSDK returns without throwing.
			context.dispatchStatusEventAsync("ExitSucc","true");
			o = FREObject.newObject(true);

		} catch (Exception e) {
			try {
				o = FREObject.newObject (e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return o;
	}

}
