/*
 * Callback a view implements to hear that a password change succeeded.
 */
package com.zenrenex.app.other.callback;

public interface IForgetPwdView {
    /**
     * Description 密码修改成功后
     */
    void onChangePwdSuccess();
}
