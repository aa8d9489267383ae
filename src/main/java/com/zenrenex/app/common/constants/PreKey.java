/*
 * Preference key names. AppData stores the user under USER and removes USER and PASSWORD on
 * logout.
 */
package com.zenrenex.app.common.constants;

/**
 * SharedPreference key
 */
public class PreKey {

	public static final String StartApp = "start_app";// 记录是否弹出引导界面

	public static final String ImageUrl = "image_url";// 记录headImage地址

	public static final String USER = "user";

	public static final String PASSWORD = "password";
}
