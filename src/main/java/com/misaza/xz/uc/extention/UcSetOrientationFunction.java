/*
 * Sets the UC SDK's screen orientation from a string argument.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class UcSetOrientationFunction implements FREFunction {
	public static final String FUNCTION_NAME = "UcSetOrientation";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			o = FREObject.newObject(false);
			String orientation = args[0].getAsString();
			// The match is exact and case-sensitive. For example, "landscape" falls through to the
			// unknown-value branch.
			if (orientation.equals("LANDSCAPE")) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			} else if (orientation.equals("PORTRAIT")) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			} else return FREObject.newObject("未指定的参数："+orientation);

			// If anything above throws, the exception is swallowed and the earlier false object is
			// returned.
			o = FREObject.newObject(true);
		} catch (Exception e) {
		}
		return o;
	}

}
