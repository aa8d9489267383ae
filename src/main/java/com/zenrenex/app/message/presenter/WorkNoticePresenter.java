/*
 * Requests a count summary for a user through mRequestClient.selelcCount and passes the resulting
 * WorkNoticeBean to the view's onSelelcCount.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.IWorkNoticeView;
import com.zenrenex.app.message.model.WorkNoticeBean;

public class WorkNoticePresenter extends BasePresenter {
    /**
     * May be null; the response is then consumed without notifying anyone.
     */
    private IWorkNoticeView callback;

    public WorkNoticePresenter(Context context) {
        super(context);
    }

    public WorkNoticePresenter(Context context, IWorkNoticeView callback) {
        super(context);
        this.callback = callback;
    }

    public void selelcCount(String userId) {
        mRequestClient.selelcCount(userId)
                .subscribe(new ProgressSubscriber<WorkNoticeBean>(mContext) {
                    @Override
                    public void onNext(WorkNoticeBean workNoticeBean) {
                        if (callback != null) {
                            // The bean is forwarded unchanged, and the view is left to interpret
                            // the counts.
                            callback.onSelelcCount(workNoticeBean);
                        }
                    }
                });
    }
}
