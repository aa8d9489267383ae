/*
 * Queries a page of MyWork records for a user, selected by flagType, and feeds the rows to an
 * IMinejobApplyView. The subscriber reports two separate things: the row list from onNext, and
 * onFinish, which is forwarded from ProgressSubscriber's finish hook.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IMinejobApplyView;
import com.zenrenex.app.mine.model.MyWorkBean;

import java.util.ArrayList;
import java.util.List;

public class MineCollectPresenter extends BasePresenter {
    private IMinejobApplyView callback;

    public MineCollectPresenter(Context context) {
        super(context);
    }

    public MineCollectPresenter(Context context, IMinejobApplyView callback) {
        super(context);
        this.callback = callback;
    }

    public void queryDataList(String pageNo, String pageSize, String flagType, String userId) {
        mRequestClient.queryMyWorks(pageNo, pageSize, flagType, userId)
                .subscribe(new ProgressSubscriber<MyWorkBean>(mContext, false) {
                    @Override
                    public void onFinish() {
                        // super.onFinish() runs first, so ProgressSubscriber's own finish handling
                        // happens before the view is told.
                        super.onFinish();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onNext(MyWorkBean bean) {
                        // Unlike AllWalletPresenter, a null bean still produces a callback, with
                        // an empty list; rows are copied in only from a non-empty bean list.
                        List<MyWorkBean.ListBean> list = new ArrayList<>();
                        if (bean != null) {
                            if (bean.list != null && bean.list.size() > 0) {
                                list.addAll(bean.list);
                            }
                        }
                        if (callback != null) {
                            callback.onLoadDataListSuccess(list);
                        }
                    }
                });
    }
}
