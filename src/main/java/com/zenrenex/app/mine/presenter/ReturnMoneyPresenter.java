/*
 * Submits the materialScience request for a user with an images string and tells IReturnMoneyView
 * when the server accepts it. As in the other raw-body presenters, the reply is read, parsed as
 * JSON and checked with JSONParseUtils.isSuccessRequest before onMaterialScienceSuccess runs.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IReturnMoneyView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReturnMoneyPresenter extends BasePresenter {
    private IReturnMoneyView callback;

    public ReturnMoneyPresenter(Context context) {
        super(context);
    }

    public ReturnMoneyPresenter(Context context, IReturnMoneyView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * images is sent as one string, exactly as given.
     */
    public void materialScience(String userId, String images) {
        mRequestClient.materialScience(userId, images)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();

                            JSONObject jsonObject = new JSONObject(data);
                            // Handling of a rejected reply is left to isSuccessRequest, which
                            // receives the context; this method adds no failure callback.
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {

                                if (callback != null) {
                                    callback.onMaterialScienceSuccess();
                                }
                            }

                        } catch (Exception e) {
                            // Read or parse errors end here with a printed trace and no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
