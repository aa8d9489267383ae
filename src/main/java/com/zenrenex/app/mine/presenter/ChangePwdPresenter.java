/*
 * Submits a password change, made of the old password plus the new password and its confirmation,
 * and tells IChangePwdView when the server reports success. The raw body is read, parsed as JSON
 * and passed to JSONParseUtils.isSuccessRequest. Only a true result triggers onModifyPwdSuccess.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IChangePwdView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChangePwdPresenter extends BasePresenter {
    private IChangePwdView callback;

    public ChangePwdPresenter(Context context) {
        super(context);
    }

    public ChangePwdPresenter(Context context, IChangePwdView callback) {
        super(context);
        this.callback = callback;
    }

    public void modifyPassword(String userId, String oldPassword,
                               String newPwd, String confirmPwd) {
        // The new and confirmation passwords are sent as given; this presenter does not check that
        // they match.
        mRequestClient.modifyPassword(userId, oldPassword, newPwd, confirmPwd)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();

                            JSONObject jsonObject = new JSONObject(data);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback != null) {
                                    callback.onModifyPwdSuccess();
                                }
                            }

                        } catch (Exception e) {
                            // A body that cannot be read or parsed is caught here, so no callback
                            // reaches the view.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
