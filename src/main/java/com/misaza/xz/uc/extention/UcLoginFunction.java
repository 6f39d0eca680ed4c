/*
 * Starts the UC SDK login screen and reports the result through status events. When the SDK
 * reports success, a GetUcidTask exchanges the session id for a ucid. LoginSucc then carries a
 * prefixed uid and the session id as the token. Failure codes become LoginFailed events. The call
 * itself returns true as soon as the login screen has been requested, before any result arrives.
 */
package com.misaza.xz.uc.extention;

import android.app.ProgressDialog;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.misaza.xz.uc.extention.util.GetUcidTask;

public class UcLoginFunction implements FREFunction {
	private static final String PLATFORM_NAME = "uc";
	public static final String  FUNCTION_NAME="Login";
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			o = FREObject.newObject(false);

			try {
				// The dialog is configured but never shown or dismissed in this method.
				ProgressDialog progressDialog = new ProgressDialog(context.getActivity());
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.setCanceledOnTouchOutside(false);
				UCGameSDK.defaultSDK().login(context.getActivity(), new UCCallbackListener<String>() {
					// The flag belongs to this listener, so it lasts for one login request. It is
					// set before a -600 check later in the same callback.
					private boolean loginOk=false;
					@Override
					public void callback(int statuscode, String data) {
						if(statuscode==0){
							loginOk=true;
							new GetUcidTask(UCGameSDK.defaultSDK().getSid(), new GetUcidTask.IGetUcidCallback() {

								@Override
								public void onSucc(String ucid) {
									// The uid is the platform prefix plus the ucid. For example, a
									// ucid of 12345 gives "uc12345".
									String uid =PLATFORM_NAME + ucid;
									context.dispatchStatusEventAsync("LoginSucc", "{\"uid\":\"" +uid +"\",\"token\":\"" +UCGameSDK.defaultSDK().getSid()+ "\"}");
								}

								@Override
								public void onFailed() {
									// A failed ucid lookup is reported with code -11, the same
									// code used when the login screen is closed.
									context.dispatchStatusEventAsync("LoginFailed", "{\"code\":\"" + (-11) + "\",\"msg\":\""+"获取ucid失败"+"\"}");
								}
							}).execute();
						}
						if(!loginOk && statuscode==-600){	//loginOk标识是否已登录成功
							context.dispatchStatusEventAsync("LoginFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"退出登录界面"+"\"}");
						}
						if (statuscode == -11) {	//代表关闭登录界面，中断流程
							//通知客户端，游戏处理
							context.dispatchStatusEventAsync("LoginFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"登录界面关闭" +"\"}");
						}
						if (statuscode == -10) {	//未初始化成功就调登录，统一返回 这个状态码。表示请先初始化。
							context.dispatchStatusEventAsync("LoginFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+"SDK未初始化" +"\"}");
						}
					}
				});
				// This true means only that the login request was accepted. The real outcome
				// arrives later as LoginSucc or LoginFailed.
				o = FREObject.newObject(true);
			} catch (UCCallbackListenerNullException e) {
				o = FREObject.newObject(e.getMessage());
			}
		} catch (Exception e) {
			try {
				o = FREObject.newObject (e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return o;
	}

}
