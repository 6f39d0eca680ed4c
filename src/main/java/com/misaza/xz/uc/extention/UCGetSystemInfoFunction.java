/*
 * Returns the shared system-info object from SystemInfoUtil with three extra flags set to "1":
 * isSendUserInfo, isShare and isSupportLogout.
 */
package com.misaza.xz.uc.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calvoza.extention.util.SystemInfoUtil;

/**
 * UC获取联运参数
 */
public class UCGetSystemInfoFunction implements FREFunction {

	public static final String  FUNCTION_NAME="GetSystemInfo";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o = SystemInfoUtil.getSystemInfo(context);
		// A failure while setting a flag is only logged, so the object is still returned, possibly
		// with only some flags set.
		try {
			o.setProperty("isSendUserInfo", FREObject.newObject("1"));
			o.setProperty("isShare", FREObject.newObject("1"));
			o.setProperty("isSupportLogout", FREObject.newObject("1"));
		} catch (Exception e) {
			Log.d("",e.getMessage());
		}
		return o;
	}

}
