/*
 * Reports the chosen game role and zone to the UC SDK. It reads a JSON string from the first
 * argument, copies five fields into the SDK's role record and submits it. It returns true when the
 * SDK call completes without throwing.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class UCXuanfuFunction implements FREFunction {

	public static final String  FUNCTION_NAME="XuanFu";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			o = FREObject.newObject(false);
			// Expects the keys roleid, sid, sname, name and level. getString throws if any of them
			// is missing, and that failure goes to the catch block below.
			JSONObject data = JSONObject.fromObject(args[0].getAsString());
			String roleId = data.getString("roleid");
			String zoneId = data.getString("sid");
			String zoneName = data.getString("sname");
			String roleName = data.getString("name");
			String roleLevel = data.getString("level");
			org.json.JSONObject json = new org.json.JSONObject();
			json.put("roleId", roleId);
			json.put("roleName", roleName);
			json.put("roleLevel", roleLevel);
			json.put("zoneId", zoneId);
			json.put("zoneName", zoneName);
			// The keys are renamed for the SDK, so sid becomes zoneId and sname becomes zoneName.
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json);
			o = FREObject.newObject(true);
		} catch (Exception e) {
			// On any failure it fires XuanFuFailed and returns the exception message instead of a
			// boolean.
			try {
				context.dispatchStatusEventAsync("XuanFuFailed", "选服异常");
				o = FREObject.newObject (e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return o;
	}

}
