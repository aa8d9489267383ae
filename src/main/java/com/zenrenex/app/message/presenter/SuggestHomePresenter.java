/*
 * Fetches a per-user count summary through mRequestClient.selelcCaPersonCount and delivers the
 * resulting SuggestHomeBean to the view.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.ISuggestHomeView;
import com.zenrenex.app.message.model.SuggestHomeBean;

public class SuggestHomePresenter extends BasePresenter {
    /**
     * Optional; results are dropped when it is null.
     */
    private ISuggestHomeView callback;

    public SuggestHomePresenter(Context context) {
        super(context);
    }

    public SuggestHomePresenter(Context context, ISuggestHomeView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Each call starts a fresh request, so overlapping calls can each reach the view, in the order
     * they complete.
     */
    public void loadData(String userId) {
        mRequestClient.selelcCaPersonCount(userId)
                .subscribe(new ProgressSubscriber<SuggestHomeBean>(mContext) {
                    @Override
                    public void onNext(SuggestHomeBean suggestHomeBean) {
                        if (callback != null) {
                            callback.onLoadDataSuccess(suggestHomeBean);
                        }
                    }
                });
    }
}
