/*
 * Process-wide singleton holding the logged-in User. The user is cached in memory and persisted in
 * Preferences under PreKey.USER as a Base64 string from CryptionUtil. getUser restores it lazily
 * from storage. logoutClearData wipes both the memory copy and the stored keys.
 */
package com.zenrenex.app.common.constants;

import android.text.TextUtils;

import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.security.CryptionUtil;
import com.zenrenex.app.common.utils.Preferences;

/**
 * 应用数据
 */
public class AppData {

	/**
	 * 单例模式
	 */
	private volatile static AppData appData = null;
	/**
	 * In-memory cache. It is null before the first load or after logout.
	 */
	private User user;

	private AppData() {

	}

	/**
	 * Double-checked locking. The volatile field lets other threads see the instance once it is
	 * fully built.
	 */
	public static AppData getInstance() {
		if (appData == null) {
			synchronized (AppData.class) {
				if (appData == null) {
					appData = new AppData();
				}
			}
		}
		return appData;
	}

	/**
	 * 用户登录后返回的信息
	 */
	public void setUser(User user) {
		// A null user is ignored, so clearing must go through logoutClearData.
		if (user != null) {
			String userBase64 = CryptionUtil.objectToBase64(user);
			Preferences.putString(PreKey.USER, userBase64);
			this.user = user;
		}
	}

	/**
	 * 退出登录,清空记录
	 */
	public void logoutClearData() {
		user = null;
		Preferences.removeKey(PreKey.USER);
		Preferences.removeKey(PreKey.PASSWORD);
	}

	/**
	 * 获取对象,没有就返回null
	 */
	public User getUser() {
		if (this.user != null) {
			return this.user;
		} else {
			String userBase64 = Preferences.getString(PreKey.USER);
			Object object = null;
			if (!TextUtils.isEmpty(userBase64)) {
				object = CryptionUtil.base64ToObject(userBase64);
				User user = null;
				if (object != null) {
					user = (User) object;
				}
				// A restored user is cached only if it has a non-empty id. Otherwise null is
				// returned and storage is read again on the next call.
				if (user != null && !TextUtils.isEmpty(user.id)) {
					this.user = user;
				}
			}
			return this.user;
		}
	}

	/**
	 * 判断用户是否已经登录
	 */
	public boolean isLogin() {
		// Reads only the memory cache, so it returns false until getUser or setUser has loaded a
		// user.
		return this.user != null && !TextUtils.isEmpty(user.id);
	}

	/**
	 * 用户ID
	 */
	public String getUserId() {
		User user = getUser();
		if (user != null) {
			return user.id;
		}
		return null;
	}

	/**
	 * 用户名
	 */
	public String getUserName() {
		User user = getUser();
		if (user != null) {
			return user.name;
		}
		return null;
	}

	/**
	 * 设置头像
	 */
	public void setHeadUrl(String imageUrl) {
		User user = getUser();
		if (user != null) {
			// Changes only the in-memory user. The stored copy keeps the old image until setUser
			// is called again.
			user.image = imageUrl;
		}
	}

	/**
	 * 获取用头像
	 */
	public String getHeadUrl() {
		User user = getUser();
		if (user != null&&!TextUtils.isEmpty(user.image)) {
			return user.image;
		}
		// Returns an empty string rather than null when there is no user or image.
		return "";
	}

}
