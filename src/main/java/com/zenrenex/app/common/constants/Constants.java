/*
 * App-wide constants, plus one mutable static, updateType, that starts at -1.
 */
package com.zenrenex.app.common.constants;

/**
 * 常量
 */
public class Constants {

	public static final String CLIENT_ANDROID = "1";// 1android

	public static int updateType = -1;// 更新状态类型

	public static final String PREF_USER_LIST = "PREF_USER_LIST";

}
