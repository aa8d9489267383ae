/*
 * Requests a page of entries through the inherited mRequestClient, which already maps the response
 * to a ComplainListBean, and forwards that bean to the view unchanged.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.IComplainView;
import com.zenrenex.app.message.model.ComplainListBean;

/**
 * Loads one page of complaints (type "1") or suggestions (type "2") for a user.
 */
public class ComplainPresenter extends BasePresenter {
    /**
     * Null when the one-argument constructor is used; the loaded page is then discarded.
     */
    private IComplainView callback;

    public ComplainPresenter(Context context) {
        super(context);
    }

    public ComplainPresenter(Context context, IComplainView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Paging values are passed as strings exactly as given, with no range checks or defaults here.
     */
    public void loadDataList(String type, String userId, String currPage, String pageSize) {
        mRequestClient.complaintsSuggestionsList(type, userId, currPage, pageSize)
                .subscribe(new ProgressSubscriber<ComplainListBean>(mContext) {
                    @Override
                    public void onNext(ComplainListBean complainListBean) {
                        if (callback != null) {
                            callback.onLoadDataListSuccess(complainListBean);
                        }
                    }
                });
    }
}
