/*
 * Callback a view implements to hear that a registration succeeded.
 */
package com.zenrenex.app.other.callback;

public interface IRegisterTwoView {
    /**
     * Description 注册成功后
     */
    void onRegisterSuccess();
}
