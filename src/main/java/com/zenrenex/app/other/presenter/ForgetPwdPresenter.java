/*
 * Sends a password reset with the phone number, the new password and its confirmation, and tells
 * an IForgetPwdView when it succeeds. The raw reply body is parsed as JSON and handed to
 * JSONParseUtils.isSuccessRequest, which decides whether it counts as success. With the
 * one-argument constructor the callback stays null, so the request still runs but nobody is
 * notified.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.other.callback.IForgetPwdView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ForgetPwdPresenter extends BasePresenter {

    private IForgetPwdView callback;

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    public ForgetPwdPresenter(Context context, IForgetPwdView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description  修改密码
     *
     * @param telephone         手机号
     * @param newPassword       新密码
     * @param determinePassword 确认密码
     */
    public void forgetPassword(String telephone, String newPassword, String determinePassword) {
        mRequestClient.forgetPassword(telephone, newPassword, determinePassword)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory, and an OkHttp body can be
                            // consumed only once.
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onChangePwdSuccess();
                                }
                            }
                        } catch (Exception e) {
                            // Read errors or invalid JSON end up here; the trace is printed and
                            // the view hears nothing, neither success nor failure.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
