package com.zenrenex.app.other.callback;

/**
 * LoginPresenter calls at most one of these per reply. goBind is called when a third-party login
 * returns no user.
 */
public interface ILoginView {

    /**
     * Description 密码登陆成功后
     */
    void onLoginSuccess();

    /**
     * Description 去绑定手机
     */
    void goBind();

    /**
     * Description 绑定成功后
     */
    void bindSuccess();
}
