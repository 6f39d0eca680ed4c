/*
 * Opens the UC user center behind a progress dialog. The method shows the dialog, then starts a
 * short-lived thread that waits 50 ms and posts a message to a Handler. The Handler calls
 * enterUserCenter and dismisses the dialog once the SDK responds. The call itself returns true
 * immediately.
 */
package com.misaza.xz.uc.extention;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class UcUserCenterFunction implements FREFunction {
	public static final String FUNCTION_NAME = "UserCenter";

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		FREObject o = null;
		try {
			o = FREObject.newObject(false);
			
			//打开用户中心
			final ProgressDialog progressDialog = new ProgressDialog(context.getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在进入个人中心...");
			progressDialog.show();
			@SuppressWarnings("unchecked")
			final Handler grzxHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// The dialog travels in msg.obj, so the Handler closes the same dialog shown
					// above.
					final ProgressDialog dialog = (ProgressDialog) msg.obj;
					try {
						//打开用户中心
						UCGameSDK.defaultSDK().enterUserCenter(context.getActivity().getApplicationContext(), new UCCallbackListener() {
							@Override
							public void callback(int statuscode, Object data) {
								// Only codes 0 and -10 fire an event. Every other code just closes
								// the dialog.
								switch(statuscode) {
								case 0:
									context.dispatchStatusEventAsync("UserCenterSucc", "{\"code\":\"" + statuscode + "\",\"msg\":\""+data+"\"}");
									break;
								case -10:
									context.dispatchStatusEventAsync("UserCenterFailed", "{\"code\":\"" + statuscode + "\",\"msg\":\""+data+"\"}");
									break;
								}
								// The dialog is dismissed after any status code, including ones
								// that fired no event.
								dialog.dismiss();
							}
						});
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			};
			// enterUserCenter is not called directly. It runs when the Handler receives the
			// message, about 50 ms later and after this method has returned.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(50);
						Message m = new Message();
						m.obj = progressDialog;
						grzxHandler.sendMessage(m);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
			// This true means the user center request was scheduled. Its result arrives later as
			// UserCenterSucc or UserCenterFailed.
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
