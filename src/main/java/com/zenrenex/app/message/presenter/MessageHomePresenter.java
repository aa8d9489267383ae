/*
 * Loads the user's message home data for the given client through mRequestClient and hands the
 * resulting MessageHomeBean to the view.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.IMessageHomeView;
import com.zenrenex.app.message.model.MessageHomeBean;

public class MessageHomePresenter extends BasePresenter {
    /**
     * Optional; without it the loaded data is dropped.
     */
    private IMessageHomeView callback;
    private MessageHomePresenter presenter;

    public MessageHomePresenter(Context context) {
        super(context);
    }

    public MessageHomePresenter(Context context, IMessageHomeView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Each call issues a new request; nothing is cached between calls.
     */
    public void loadData(String userId, String client) {
        mRequestClient.queryAppUserInfo(userId, client)
                .subscribe(new ProgressSubscriber<MessageHomeBean>(mContext) {
                    @Override
                    public void onNext(MessageHomeBean bean) {
                        if (callback != null) {
                            // A null bean from the stream is skipped, so the view only receives a
                            // non-null result.
                            if (null != bean) {
                                callback.onLoadDataSuccess(bean);
                            }
                        }
                    }
                });
    }
}
