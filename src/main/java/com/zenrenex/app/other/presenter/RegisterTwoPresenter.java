/*
 * Submits a new user registration with nine string fields (sex, IP, client, image, username,
 * phone, token, type and password) and tells an IRegisterTwoView when it succeeds. The arguments
 * are passed to userRegister in the order they arrive, so callers must keep that order. The reply
 * body is parsed as JSON and judged by JSONParseUtils.isSuccessRequest; only an accepted reply,
 * with a non-null callback, triggers onRegisterSuccess.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.other.callback.IRegisterTwoView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RegisterTwoPresenter extends BasePresenter {

    private IRegisterTwoView callback;

    public RegisterTwoPresenter(Context context) {
        super(context);
    }

    public RegisterTwoPresenter(Context context, IRegisterTwoView callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * Description 用户注册
     *
     * @param phone    手机号
     * @param password 密码
     */
    public void userRegister(String sex, String phoneIp, String client, String image, String username, String phone, String token, String type, String password) {
        mRequestClient.userRegister(sex, phoneIp, client, image, username, phone, token, type, password)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onRegisterSuccess();
                                }
                            }
                        } catch (Exception e) {
                            // Failures reading or parsing the body are only printed; the view is
                            // not notified.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
