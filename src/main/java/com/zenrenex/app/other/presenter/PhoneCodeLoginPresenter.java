/*
 * Logs in with a mobile number through phoneLoing and reports success to an IPhoneCodeLoginView.
 * The returned User is written to the shared AppData first, whether or not a callback exists.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.other.callback.IPhoneCodeLoginView;

public class PhoneCodeLoginPresenter extends BasePresenter {

    private IPhoneCodeLoginView callback;

    public PhoneCodeLoginPresenter(Context context) {
        super(context);
    }

    public PhoneCodeLoginPresenter(Context context, IPhoneCodeLoginView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description 验证码登录
     */
    public void phoneLoing(String mobile) {
        mRequestClient.phoneLoing(mobile)
                .subscribe(new ProgressSubscriber<User>(mContext) {

                    @Override
                    public void onNext(User item) {
                        // This runs before the null check, so a null reply also reaches setUser
                        // while the view stays unnotified.
                        AppData.getInstance().setUser(item);
                        if (callback != null && item != null) {
                            callback.onLoginSuccess();
                        }
                    }
                });
    }


}
