/*
 * Starts a UC SDK payment from a JSON argument and turns the SDK's result codes into PaySucc and
 * PayFailed status events. The call returns true once the pay request has been handed to the SDK.
 * The payment result arrives later through the callback.
 */
package com.misaza.xz.uc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class UcPayFuction implements FREFunction {
	public static final String  FUNCTION_NAME="Pay";

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			o = FREObject.newObject(false);
			// Reads the keys sid, level, name and ticket. If a key is missing, get returns null
			// and toString throws, so the call returns the exception message.
			JSONObject data = JSONObject.fromObject(args[0].getAsString());
			String serverid = data.get("sid").toString();
			String roleLevel = data.get("level").toString();
			String roleName = data.get("name").toString();
			// The ticket value is used as the role id. The sid value goes into setCustomInfo
			// further down rather than into the server id.
			String roleId = data.get("ticket").toString();
			PaymentInfo info = new PaymentInfo();
			info.setRoleId(roleId);
			info.setRoleName(roleName);
			info.setGrade(roleLevel);
			info.setCustomInfo(serverid);
			// The server id is fixed at 2043, the same value UcSdkInitFunction passes when it
			// initializes the SDK.
			info.setServerId(2043);
			info.setAmount(0.0F);
			
			// The SDK is given the application context, not the activity.
			UCGameSDK.defaultSDK().pay(context.getActivity().getApplicationContext(), info, new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(int statuscode, OrderInfo data) {
					switch (statuscode) {
					case 0://0表示支付成功
						// A success code with a null order sends no event at all.
						if (data != null) {
							context.dispatchStatusEventAsync("PaySucc", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"支付成功"+"\"}");
						}
						break;
					case -10:
						context.dispatchStatusEventAsync("PayFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"UCGameSDK调用支付接口失败，未初始化"+"\"}");
						break;
					case -500:
						context.dispatchStatusEventAsync("PayFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"UCGameSDK支付界面退出"+"\"}");
						break;
					// Any status code other than 0, -10 and -500 is ignored without an event.
					default:
						break;
					}
				}
				
			});
			o = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				o = FREObject.newObject (e.getMessage());
			} catch (FREWrongThreadException e1) {
				e1.printStackTrace();
			}
		}
		return o;
	}

}
