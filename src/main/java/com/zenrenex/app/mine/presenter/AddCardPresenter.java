/*
 * Sends an add-card request for a user and, once a response is delivered, tells the IAddCardView
 * it succeeded. The response is typed Object and never inspected, so any emitted item counts as
 * success. Only onNext is overridden, so failures follow ProgressSubscriber's own handling and
 * never reach the view.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IAddCardView;

/**
 * 添加银行卡presenter
 */

public class AddCardPresenter extends BasePresenter {
    private IAddCardView callback;

    /**
     * Without a callback the request still runs, but the view is never notified.
     */
    public AddCardPresenter(Context context) {
        super(context);
    }

    public AddCardPresenter(Context context, IAddCardView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 添加银行卡
     */
    public void addCard(String user_id, String bankId, String bankCard, String real_name) {
        mRequestClient.appAddUserCard(user_id, bankId, bankCard, real_name)
                .subscribe(new ProgressSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object responseBody) {

                        if (callback != null) {
                            callback.onAddCardSuccess();
                        }
                    }
                });
    }
}
