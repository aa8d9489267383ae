/* Stand-in for the Hyphenate helpdesk SDK: there is no chat server. The client only keeps the
 * logged-in user name in memory; login succeeds for any non-empty user. */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * 客服会话客户端（单例）
 */
public class ChatClient {

    /** Error code given to login with an empty user name. */
    public static final int ERROR_INVALID_USER_NAME = 101;

    private static final ChatClient instance = new ChatClient();

    private volatile String currentUser;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return instance;
    }

    /**
     * 登录。Any non-empty user is accepted (the password is not checked: there is no server).
     */
    public void login(String user, String pwd, Callback callback) {
        if (user == null || user.length() == 0) {
            callback.onError(ERROR_INVALID_USER_NAME, "user name is empty");
            return;
        }
        currentUser = user;
        callback.onSuccess();
    }

    /**
     * 退出登录，清除保存的用户
     */
    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        callback.onSuccess();
    }

    /**
     * 是否有已登录的用户
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }
}
