/*
 * Drives the extension's functions as ActionScript would and checks both their return values and
 * the status events they dispatch. Before each test, a fresh ucid server is started on a free
 * loopback port and ucid.url points at it. UCGameSDK is also reset and a new context is built, so
 * no login or payment state carries over. Events arrive asynchronously, so tests wait with
 * awaitEvent.
 */
package com.misaza.xz.uc.extention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.calvoza.extention.CalvozaExtHelp;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ucidserver.UcidServer;

@RunWith(RobolectricTestRunner.class)
public class UcSdkExtentionTest {
	/**
	 * Order JSON for the Pay tests; the payment check expects ticket to become roleId, name
	 * roleName, level grade and sid customInfo.
	 */
	private static final String ORDER = "{\"sid\":\"1\",\"level\":\"3\",\"name\":\"Li\",\"ticket\":\"r9\"}";
	private HttpServer server;
	private String serverUrl;
	private UCGameSDK sdk;
	private Activity activity;
	private FREExtension extension = new UcSdkExtention();
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() throws Exception {
		server = UcidServer.start(0);
		serverUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
		System.setProperty("ucid.url", serverUrl + "/ucid");
		// UCGameSDK keeps one static instance, so without reset a previous test's initialised
		// state or sid would leak into this one.
		UCGameSDK.reset();
		sdk = UCGameSDK.defaultSDK();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Wraps each string as an FREObject and renders the result with String.valueOf. A Java null
	 * result therefore reads "null", and a boolean reads "true" or "false".
	 */
	private String call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		return String.valueOf(functions.get(name).call(context, objects));
	}

	/** Runs the main looper until the context sends the event; takes it off and returns its level. */
	private String awaitEvent(String code) throws InterruptedException {
		// Up to 250 rounds of idling plus a 20 ms sleep, about five seconds, before failing; the
		// sleep gives the background ucid request time to finish.
		for (int tries = 0; tries < 250; tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < context.events.size(); i++) {
				if (context.events.get(i)[0].equals(code)) {
					// Removing the matched event means two waits for the same code need two
					// dispatched events.
					return context.events.remove(i)[1];
				}
			}
			Thread.sleep(20);
		}
		fail("no event " + code);
		return null;
	}

	private String login() throws Exception {
		call("SdkInit");
		call("Login");
		return awaitEvent("LoginSucc");
	}

	@Test
	public void extensionSharesOneContextWithEveryFunction() throws Exception {
		assertSame(context, extension.createContext("other"));
		assertEquals(new HashSet<String>(Arrays.asList("SdkInit", "Login", "UcGetSid", "UcSetOrientation", "UserCenter", "Pay",
				"isSupportUserCenter", "GetSystemInfo", "XuanFu", "SocialShare", "Logout", "Exit")), functions.keySet());
		assertEquals("true", call("isSupportUserCenter"));
	}

	@Test
	public void sdkInitReportsSuccessOrFailureAndClosesItsDialog() throws Exception {
		assertEquals("true", call("SdkInit"));
		awaitEvent("SdkInitSucc");
		// The extension is expected to show a dialog while initialising and to close it once the
		// SDK answers.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		sdk.failNextInit(-100);
		call("SdkInit");
		// failNextInit(-100) makes the SDK answer non-zero, which must give the code
		// SdkInitSuccFailed with the SDK's message as msg.
		assertEquals("{\"msg\":\"初始化失败\"}", awaitEvent("SdkInitSuccFailed"));
	}

	@Test
	public void loginTurnsTheSidIntoAUid() throws Exception {
		call("SdkInit");
		assertEquals("true", call("Login"));
		// uc1 is the ucid server's answer 1 for the first new sid, prefixed with uc; the token is
		// the SDK's sid itself.
		assertEquals("{\"uid\":\"uc1\",\"token\":\"" + sdk.getSid() + "\"}", awaitEvent("LoginSucc"));
	}

	@Test
	public void loginFailures() throws Exception {
		call("Login");
		assertEquals("{\"code\":\"-10\",\"msg\":\"SDK未初始化\"}", awaitEvent("LoginFailed"));
		call("SdkInit");
		// A path the server doesn't serve gives 404, and a port with nothing listening fails to
		// connect; both must give code -11.
		for (String url : new String[] { serverUrl + "/none", "http://localhost:1/ucid" }) {
			System.setProperty("ucid.url", url);
			call("Login");
			assertEquals("{\"code\":\"-11\",\"msg\":\"获取ucid失败\"}", awaitEvent("LoginFailed"));
		}
		sdk.answerNextLogin(-11);
		call("Login");
		// An SDK answer of -11 gives the same code but its own message, so only msg tells the two
		// failures apart.
		assertEquals("{\"code\":\"-11\",\"msg\":\"登录界面关闭\"}", awaitEvent("LoginFailed"));
	}

	@Test
	public void getSidGivesTheLoginToken() throws Exception {
		String loginSucc = login();
		assertEquals("{\"uid\":\"uc1\",\"token\":\"" + call("UcGetSid") + "\"}", loginSucc);
	}

	@Test
	public void setOrientation() throws Exception {
		assertEquals("true", call("UcSetOrientation", "PORTRAIT"));
		assertEquals(UCOrientation.PORTRAIT, sdk.getOrientation());
		// An unknown name comes back as a message string rather than false, while no argument at
		// all returns false.
		assertEquals("未指定的参数：UP", call("UcSetOrientation", "UP"));
		assertEquals("false", call("UcSetOrientation"));
	}

	@Test
	public void userCenterOpensAfterInitOnly() throws Exception {
		assertEquals("true", call("UserCenter"));
		// Before init the call still returns true; the failure shows only as an event carrying the
		// SDK's -10 and message.
		assertEquals("{\"code\":\"-10\",\"msg\":\"未初始化\"}", awaitEvent("UserCenterFailed"));
		call("SdkInit");
		call("UserCenter");
		awaitEvent("UserCenterSucc");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payStaysUnpaidUnlessTheSdkPays() throws Exception {
		call("Pay", ORDER);
		assertEquals("{\"code\":\"-10\",\"msg\":\"UCGameSDK调用支付接口失败，未初始化\"}", awaitEvent("PayFailed"));
		call("SdkInit");
		assertEquals("true", call("Pay", ORDER));
		// serverId=2043 and amount 0.0 are not in ORDER; the extension is expected to supply them
		// itself.
		assertEquals("PaymentInfo[roleId=r9, roleName=Li, grade=3, customInfo=1, serverId=2043, amount=0.0]",
				sdk.getLastPayment().toString());
		// Without payNextOrder the SDK answers -500, which must turn into PayFailed.
		assertEquals("{\"code\":\"-500\",\"msg\":\"UCGameSDK支付界面退出\"}", awaitEvent("PayFailed"));
		sdk.payNextOrder();
		call("Pay", ORDER);
		awaitEvent("PaySucc");
		context.events.clear();
		String missingKey = call("Pay", "{\"sid\":\"1\"}");
		// An order missing keys must return something other than true or false and dispatch no
		// event.
		assertFalse(missingKey.equals("true") || missingKey.equals("false"));
		assertEquals(0, context.events.size());
	}

	@Test
	public void getSystemInfo() throws Exception {
		FREObject info = functions.get("GetSystemInfo").call(context, new FREObject[0]);
		assertEquals(Build.MODEL, info.getProperty("model").getAsString());
		assertEquals(Build.VERSION.RELEASE, info.getProperty("osVersion").getAsString());
		assertEquals(activity.getPackageName(), info.getProperty("packageName").getAsString());
		for (String flag : new String[] { "isSendUserInfo", "isShare", "isSupportLogout" }) {
			assertEquals("1", info.getProperty(flag).getAsString());
		}
	}

	@Test
	public void xuanFuSendsTheRoleUnderTheSdkKeys() throws Exception {
		assertEquals("true", call("XuanFu", "{\"roleid\":\"r9\",\"sid\":\"7\",\"sname\":\"S7\",\"name\":\"Li\",\"level\":\"3\"}"));
		// The game's keys must be renamed: roleid to roleId, sid to zoneId, sname to zoneName,
		// name to roleName and level to roleLevel.
		assertEquals("{\"roleId\":\"r9\",\"roleName\":\"Li\",\"roleLevel\":\"3\",\"zoneId\":\"7\",\"zoneName\":\"S7\"}",
				sdk.getExtendData("loginGameRole").toString());
		assertEquals("JSONObject[\"roleid\"] not found.", call("XuanFu", "{}"));
		awaitEvent("XuanFuFailed");
	}

	@Test
	public void socialShareStartsAChooserWhereSupported() throws Exception {
		assertEquals("true", call("SocialShare", "hi"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
		FREObject[] args = { FREObject.newObject("hi") };
		// The shared default is built unsupported, so the same call returns false and starts no
		// activity.
		assertEquals("false", CalvozaExtHelp.getCalvozaFunctions().get("SocialShare").call(context, args).toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void logoutAndExitEndTheSession() throws Exception {
		login();
		assertEquals("true", call("Logout"));
		awaitEvent("LogoutSucc");
		assertEquals("null", call("UcGetSid"));
		// Confirming the latest alert dialog must produce the Logout event carrying code 0 and the
		// logout notification's message.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("{\"code\":\"0\",\"msg\":\"已退出账号\"}", awaitEvent("Logout"));
		assertEquals("true", call("Exit"));
		awaitEvent("ExitSucc");
	}
}
