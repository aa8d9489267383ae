/*
 * Loads the detail of one entry by its id and passes the CSDetailBean mapped by mRequestClient
 * straight to the view.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.ISuggestDetailView;
import com.zenrenex.app.message.model.CSDetailBean;

public class SuggestDetailPresenter extends BasePresenter {
    /**
     * Optional view; a null value silently drops the loaded detail.
     */
    private ISuggestDetailView callback;

    public SuggestDetailPresenter(Context context) {
        super(context);
    }

    public SuggestDetailPresenter(Context context, ISuggestDetailView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * csId is passed through unchecked, so an empty or null id reaches the request as is.
     */
    public void loadData(String csId) {
        mRequestClient.complaintsSuggestionsInfo(csId)
                .subscribe(new ProgressSubscriber<CSDetailBean>(mContext) {
                    @Override
                    public void onNext(CSDetailBean csDetailBean) {
                        if (callback != null) {
                            callback.onLoadDataSuccess(csDetailBean);
                        }
                    }
                });
    }
}
