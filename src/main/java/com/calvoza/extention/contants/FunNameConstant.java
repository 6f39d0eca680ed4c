/*
 * String keys that name the functions the extension exposes to ActionScript, such as login,
 * logout, pay, exit and system info. Each value is the lookup key in a context's function map.
 */
package com.calvoza.extention.contants;

public class FunNameConstant {
	/** 登录 */
	public static final String LOGIN = "Login";
	/** 注销 */
	public static final String LOGOUT = "Logout";
	/** 支付 */
	public static final String PAY = "Pay";

	public static final String USERCENTER = "UserCenter";
	/** 是否支持注销功能的方法名 */
	public static final String IS_LOGOUT="isSupportLogout";

	public static final String SDKINIT = "SdkInit";
	/**
	 * 退出客户端
	 */
	public static final String EXIT = "Exit";
	/** 选服 */
	public static final String XUANFU = "XuanFu";
	/**
	 * 获取联运所需系统参数 Json
	 */
	public static final String GETSYSTEMINFO = "GetSystemInfo";
}
