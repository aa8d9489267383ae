/*
 * Fetches home data through queryAppUserInfo for a user id and client, and passes the resulting
 * MessageHomeBean to an IMainView. The bean is handed over as received, with no copying or
 * filtering.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.model.MessageHomeBean;
import com.zenrenex.app.other.callback.IMainView;

public class MainPresenter extends BasePresenter {

    private IMainView callback;

    public MainPresenter(Context context) {
        super(context);
    }

    public MainPresenter(Context context, IMainView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description 加载数据
     */
    public void loadData(String userId, String client) {
        mRequestClient.queryAppUserInfo(userId, client)
                .subscribe(new ProgressSubscriber<MessageHomeBean>(mContext) {

                    @Override
                    public void onNext(MessageHomeBean t) {
                        // A null bean, or a null callback as left by the one-argument constructor,
                        // means no call at all.
                        if (callback != null && t != null) {
                            callback.onLoadDataSuccess(t);
                        }

                    }
                });
    }
}
