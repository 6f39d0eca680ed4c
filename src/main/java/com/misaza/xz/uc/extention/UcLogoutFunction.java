/*
 * Handles Logout by calling the UC SDK's exitSDK and firing LogoutSucc. It returns true, or the
 * exception message if a step throws.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class UcLogoutFunction implements FREFunction{
	public static final String  FUNCTION_NAME="Logout";
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		FREObject o = null;
		try {

			o = FREObject.newObject(false);
			UCGameSDK.defaultSDK().exitSDK();
			// The event fires only if exitSDK did not throw.
			context.dispatchStatusEventAsync("LogoutSucc","登出成功");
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
