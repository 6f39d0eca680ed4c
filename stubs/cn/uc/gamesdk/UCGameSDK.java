// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It answers each
// call at once through the given listener and logs what it received. Payments stay unpaid unless a
// test's own call (payNextOrder) says otherwise; failNextInit and answerNextLogin reach the failure
// branches; reset starts over.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Every call works on the one instance that defaultSDK returns, so a reference taken before reset
 * keeps the old state. The init and login statuses serve one call each and then fall back to 0.
 * The paid flag is used up only by a pay after a successful initSDK. Until initSDK answers 0,
 * login, pay and enterUserCenter answer -10. Each call that takes a listener logs before the null
 * check.
 */
public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static UCGameSDK sdk = new UCGameSDK();

	private boolean initialized;
	private int nextInitStatus;
	private int nextLoginStatus;
	private boolean nextPaymentPaid;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private UCCallbackListener<String> floatButtonListener;
	private UCLoginFaceType loginFaceType;
	private UCOrientation orientation;
	private PaymentInfo lastPayment;
	private final Map<String, Object> extendData = new HashMap<String, Object>();

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** For tests: a new, uninitialised SDK. */
	public static void reset() {
		sdk = new UCGameSDK();
	}

	/** For tests: the next initSDK answers this status. */
	public void failNextInit(int status) {
		nextInitStatus = status;
	}

	/** For tests: the next login answers this status. */
	public void answerNextLogin(int status) {
		nextLoginStatus = status;
	}

	/** For tests: the next payment succeeds. */
	public void payNextOrder() {
		nextPaymentPaid = true;
	}

	public UCOrientation getOrientation() {
		return orientation;
	}

	public PaymentInfo getLastPayment() {
		return lastPayment;
	}

	public Object getExtendData(String type) {
		return extendData.get(type);
	}

	private static void need(Object listener, String call) throws UCCallbackListenerNullException {
		Log.d(TAG, call);
		if (listener == null) {
			throw new UCCallbackListenerNullException(call + ": listener is null");
		}
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "setLoginUISwitch " + type);
		loginFaceType = type;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "setOrientation " + orientation);
		this.orientation = orientation;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener, "setLogoutNotifyListener");
		logoutListener = listener;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener, "initSDK " + level + " debug=" + debug + " " + info);
		int status = nextInitStatus;
		nextInitStatus = 0;
		initialized = status == 0;
		listener.callback(status, initialized ? "初始化成功" : "初始化失败");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener, "login " + loginFaceType);
		int status = initialized ? nextLoginStatus : -10;
		nextLoginStatus = 0;
		if (status == 0) {
			sid = UUID.randomUUID().toString();
		}
		listener.callback(status, status == 0 ? sid : null);
	}

	public String getSid() {
		return sid;
	}

	public void exitSDK() {
		boolean signedIn = sid != null;
		Log.d(TAG, "exitSDK, signed in: " + signedIn);
		sid = null;
		// A second exitSDK finds sid already null, so the logout listener hears of each sign-in at
		// most once.
		if (signedIn && logoutListener != null) {
			logoutListener.callback(0, "已退出账号");
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		need(listener, "pay " + info);
		lastPayment = info;
		if (!initialized) {
			listener.callback(-10, null);
		} else if (nextPaymentPaid) {
			nextPaymentPaid = false;
			listener.callback(0, new OrderInfo());
		} else {
			listener.callback(-500, null);
		}
	}

	public void enterUserCenter(Context context, UCCallbackListener<Object> listener) throws UCCallbackListenerNullException {
		need(listener, "enterUserCenter");
		listener.callback(initialized ? 0 : -10, initialized ? "用户中心已关闭" : "未初始化");
	}

	public void submitExtendData(String type, Object data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
		extendData.put(type, data);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener, "createFloatButton");
		floatButtonListener = listener;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) {
		Log.d(TAG, "showFloatButton " + x + "," + y + " " + visible);
		if (floatButtonListener != null) {
			floatButtonListener.callback(0, "浮标已显示");
		}
	}
}
