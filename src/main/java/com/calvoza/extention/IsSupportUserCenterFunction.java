/*
 * Answers every call with the boolean fixed at construction and ignores its arguments.
 */
package com.calvoza.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Tells ActionScript whether the platform has a user center.
 */
public class IsSupportUserCenterFunction implements FREFunction {
	private boolean supported;

	public IsSupportUserCenterFunction(boolean supported) {
		this.supported = supported;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			return FREObject.newObject(supported);
		} catch (FREWrongThreadException e) {
			// Off the runtime's thread the boolean can't be wrapped, so ActionScript gets null
			// instead.
			return null;
		}
	}
}
