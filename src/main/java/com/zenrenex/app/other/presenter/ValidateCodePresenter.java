/*
 * Sends a verification code to a phone and checks a code the user entered, reporting each success
 * to an IValidateCodeView. Both requests return a raw body that is read as text, parsed into a
 * JSONObject and passed to JSONParseUtils.isSuccessRequest, which decides whether the matching
 * callback runs. The type argument is passed to the request client unchanged alongside the phone
 * number.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.other.callback.IValidateCodeView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ValidateCodePresenter extends BasePresenter {

    private IValidateCodeView callback;

    public ValidateCodePresenter(Context context) {
        super(context);
    }

    public ValidateCodePresenter(Context context, IValidateCodeView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description 接受验证码
     * @param phone 手机号
     * @param type  类型
     */
    public void queryAppReceiveValidateCode(String phone, String type) {
        mRequestClient.queryAppReceiveValidateCode(phone, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the full body and may only be called once per body.
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onReceiveCodeSuccess();
                                }
                            }
                        } catch (Exception e) {
                            // Read or parse failures are printed and dropped, so the view receives
                            // no send callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Description 验证码验证
     *
     * @param phone       手机号
     * @param type        类型
     * @param validateKey 验证码
     */
    public void queryAppMobileValidate(String phone, String type, String validateKey) {
        mRequestClient.queryAppMobileValidate(phone, type, validateKey)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            // validateKey carries the entered code; success here fires
                            // onQueryAppMobileValidateSuccess, while a rejected code or a parse
                            // error gives the view no callback.
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onQueryAppMobileValidateSuccess();
                                }
                            }
                        } catch (Exception e) {
                            // As with sending, the exception is printed only.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
