/*
 * Initializes the UC SDK. It shows a blocking progress dialog, sets the login style and landscape
 * orientation, registers a listener for account logouts, and starts initialization with fixed game
 * parameters. The init callback closes the dialog and fires SdkInitSucc or SdkInitSuccFailed. On
 * success it also creates and shows the float button. The call returns true once initialization
 * has been requested, not when it finishes.
 */
package com.misaza.xz.uc.extention;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class UcSdkInitFunction implements FREFunction {

	public static final String FUNCTION_NAME = "SdkInit";

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		// Fixed cp, game and server ids. The server id 2043 must match the one UcPayFuction sets.
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(25287);
		gpi.setGameId(515236);
		gpi.setServerId(2043);
		gpi.setFeatureSwitch(new FeatureSwitch(true,true));
		FREObject o = null;
		try {
			o = FREObject.newObject(false);
			
			//初始化SDK
			final ProgressDialog progressDialog = new ProgressDialog(context.getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("初始化登录中...");
			progressDialog.show();
			
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);

			//当账号注销时通知游戏的回调。
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
				public void callback(int statuscode, final String data) {
					//账号注销,提示后通知游戏
					new AlertDialog.Builder(context.getActivity())
					.setTitle("温馨提示")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							context.dispatchStatusEventAsync("Logout", "{\"code\":\"" + statuscode + "\",\"msg\":\""+data+"\"}");
						}
					}).setMessage("您已切换或退出账号，请重新打开游戏！").setCancelable(false).create().show();
				}
			});

			//初始化结果的回调处理
			UCGameSDK.defaultSDK().initSDK(context.getActivity().getApplicationContext(), UCLogLevel.DEBUG, false,gpi, new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
					// The dialog is dismissed before the status is checked, so it closes on
					// success and on failure alike.
					progressDialog.dismiss();
					switch (statuscode) {
					case 0:
							context.dispatchStatusEventAsync("SdkInitSucc", "{\"code\":\"" + statuscode + "\",\"msg\":\""+data+"\"}");
							// SdkInitSucc has already been sent by this point. A failure while
							// creating or showing the float button is swallowed and produces no
							// event.
							try {
								//此处展示浮标
								UCGameSDK.defaultSDK().createFloatButton(context.getActivity(), new UCCallbackListener<String>() {
									public void callback(int statuscode, final String data) {
										context.dispatchStatusEventAsync("createFloatButton", "{\"code\":\"" + statuscode + "\",\"data\":\""+data+"\"}");
									}
								});
								// Shows the float button on the activity with the arguments 10, 50
								// and true.
								UCGameSDK.defaultSDK().showFloatButton(context.getActivity(), 10, 50, true);
							} catch (Exception e) {
							}
						 break;
					// -100 and every other nonzero code give the same failure event. It carries
					// only the message and no code.
					case -100:
					default:
						context.dispatchStatusEventAsync("SdkInitSuccFailed", "{\"msg\":\""+data+"\"}");
						break;
					}
				}
			});
			o = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				o = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return o;
	}

}
