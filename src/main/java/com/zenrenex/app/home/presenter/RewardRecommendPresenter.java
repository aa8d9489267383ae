/*
 * Sends seven recommendation fields for a position and notifies an IRewardRecommendView when the
 * server accepts them. recommend passes its strings to the request client's rerommend call. It
 * fires onRerommendSuccess only when JSONParseUtils.isSuccessRequest passes.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.IRewardRecommendView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 首页
 */
public class RewardRecommendPresenter extends BasePresenter {

    private IRewardRecommendView callback;

    public RewardRecommendPresenter(Context context) {
        super(context);
    }

    public RewardRecommendPresenter(Context context, IRewardRecommendView callback) {
        super(context);
        this.callback = callback;
    }


    //推荐
    public void recommend(String userId,
                          String positionId,
                          String beName,
                          String telephone,
                          String birth,
                          String card,
                          String minority) {
        // The request client method is spelled rerommend while the presenter method is recommend,
        // so a search for one name misses the other.
        mRequestClient.rerommend(userId, positionId, beName, telephone, birth, card, minority)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody obj) {
                        try {
                            String string = obj.string();
                            JSONObject object = new JSONObject(string);
                            // Only the success flag matters, because the reply carries no data
                            // forward. Failures or parse errors end in the catch with no callback.
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onRerommendSuccess();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
}
