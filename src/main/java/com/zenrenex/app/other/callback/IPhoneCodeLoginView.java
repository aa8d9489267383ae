/*
 * Callback a view implements to hear that a code login succeeded.
 */
package com.zenrenex.app.other.callback;

public interface IPhoneCodeLoginView {

    /**
     * Description 登陆成功后
     */
    void onLoginSuccess();
}
