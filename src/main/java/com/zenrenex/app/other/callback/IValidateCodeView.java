/*
 * Callback told when a verification code is sent and when it is validated.
 */
package com.zenrenex.app.other.callback;

public interface IValidateCodeView {
    /**
     * Description 获取验证码成功后
     */
    void onReceiveCodeSuccess();

    /**
     * Description 验证码验证成功后
     */
    void onQueryAppMobileValidateSuccess();
}
