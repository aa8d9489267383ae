/*
 * Asks the server to change a user's phone number and notifies IChangePhoneTwoView only when the
 * reply is judged successful. The reply arrives as a raw ResponseBody. It is read into a string,
 * parsed as JSON and checked with JSONParseUtils.isSuccessRequest before the callback runs.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IChangePhoneTwoView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChangePhoneTwoPresenter extends BasePresenter {
    private IChangePhoneTwoView callback;

    public ChangePhoneTwoPresenter(Context context) {
        super(context);
    }

    public ChangePhoneTwoPresenter(Context context, IChangePhoneTwoView callback) {
        super(context);
        this.callback = callback;
    }

    public void changeTelephone(String userId, String newTelephone) {
        mRequestClient.changeTelephone(userId, newTelephone)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body, and a body can be read only once per
                            // response.
                            String data = responseBody.string();

                            JSONObject jsonObject = new JSONObject(data);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback != null) {
                                    callback.onChangeTelephoneSuccess();
                                }
                            }

                        } catch (Exception e) {
                            // Unreadable or non-JSON bodies end here: the stack trace is printed
                            // and the view gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
