/*
 * Handles the registration screen's server calls: sending a verification code to a phone, fetching
 * agreement content by content type, and checking an entered code. Code sending and checking
 * return a raw body, which is parsed into a JSONObject and judged by
 * JSONParseUtils.isSuccessRequest. The content query returns a CommonProtocolBean directly. Each
 * result reaches the IRegisterView only on success, and only when a callback was passed to the
 * constructor. The three requests are independent here, and nothing in this class makes checking
 * wait for sending.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.other.callback.IRegisterView;
import com.zenrenex.app.other.model.CommonProtocolBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter {

    private IRegisterView callback;

    public RegisterPresenter(Context context) {
        super(context);
    }

    public RegisterPresenter(Context context, IRegisterView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description 接受验证码
     *
     * @param phone 手机号
     * @param type  类型
     */
    public void queryAppReceiveValidateCode(String phone, String type) {
        mRequestClient.queryAppReceiveValidateCode(phone, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once.
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onReceiveCodeSuccess();
                                }
                            }
                        } catch (Exception e) {
                            // IO or JSON parse failures are printed and swallowed, so the view
                            // receives no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Description  查询用户协议
     *
     * @param contentType 内容类型
     */
    public void querySystemContent(String contentType) {
        mRequestClient.querySystemContent(contentType)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {

                    @Override
                    public void onNext(CommonProtocolBean item) {
                        // A null item produces no callback.
                        if (callback != null && item != null) {
                            callback.onQuerySystemContentSuccess(item);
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
                            // Only a reply that isSuccessRequest accepts counts as a valid code;
                            // any other reply, and any parse error below, leaves the view without
                            // a callback.
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onQueryAppMobileValidateSuccess();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
