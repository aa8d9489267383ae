/*
 * Runs three login-related requests (password login, third-party login, and binding a phone to a
 * third-party account) and reports each result to an ILoginView. Each reply arrives as a User, and
 * a usable reply is stored in the shared AppData before the view is notified. This lets the screen
 * read the logged-in user from there once it is called. The callback is optional: with the
 * one-argument constructor it is null, yet the requests still run and may still update AppData.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.other.callback.ILoginView;

public class LoginPresenter extends BasePresenter {

    private ILoginView callback;

    public LoginPresenter(Context context) {
        super(context);
    }

    public LoginPresenter(Context context, ILoginView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description  密码登录
     *
     * @param loginName 登录账号
     * @param password  登录密码
     * @param phoneIp   登录者IP地址
     * @param client    客户端
     */
    public void queryAppLogin(String loginName, String password, String phoneIp, String client) {
        mRequestClient.queryAppLogin(loginName, password, phoneIp, client)
                .subscribe(new ProgressSubscriber<User>(mContext) {

                    @Override
                    public void onNext(User item) {
                        // setUser runs before the null check, so a null reply is passed to AppData
                        // as well, while success is signalled only for a non-null user.
                        AppData.getInstance().setUser(item);
                        if (callback != null && item != null) {
                            callback.onLoginSuccess();
                        }
                    }
                });
    }

    /**
     * Description 其他账号登录
     *
     * @param token    第三方的唯一标识
     * @param username 用户名
     * @param image    头像
     * @param sex      性别
     * @param type     类型
     * @param client   客户端
     * @param phoneIp  登录者IP地址
     */
    public void appOtherLogin(String token, String username, String image, String sex, String type, String client, String phoneIp) {
        mRequestClient.appOtherLogin(token, username, image, sex, type, client, phoneIp)
                .subscribe(new ProgressSubscriber<User>(mContext) {

                    @Override
                    public void onNext(User item) {
                        // Without a callback the reply is dropped entirely; unlike queryAppLogin,
                        // even a valid user is not saved to AppData.
                        if (callback != null) {
                            if (item != null) {
                                AppData.getInstance().setUser(item);
                                callback.onLoginSuccess();
                            } else {
                                // AppData is left untouched on this branch.
                                callback.goBind();
                            }
                        }
                    }
                });
    }

    /**
     * Description 第三方绑定手机号
     *
     * @param userId 用户id
     * @param phone  手机号
     * @param type   类型
     * @param token  第三方的唯一标识
     */
    public void accountBind(String userId, String phone, String type, String token) {
        mRequestClient.accountBind(userId, phone, type, token)
                .subscribe(new ProgressSubscriber<User>(mContext) {
                    @Override
                    public void onNext(User item) {
                        // A null reply neither updates AppData nor calls bindSuccess, so the view
                        // gets no signal at all.
                        if (item != null) {
                            AppData.getInstance().setUser(item);
                            if (callback != null) {
                                callback.bindSuccess();
                            }
                        }

                    }
                });
    }

}
