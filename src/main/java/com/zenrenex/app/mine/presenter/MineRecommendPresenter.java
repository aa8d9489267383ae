/*
 * Loads one page of recommendation records for a user and hands the whole RecommendBean, paging
 * counters included, to IMineRecommendView.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IMineRecommendView;
import com.zenrenex.app.mine.model.RecommendBean;

public class MineRecommendPresenter extends BasePresenter {
    private IMineRecommendView callback;

    public MineRecommendPresenter(Context context) {
        super(context);
    }

    public MineRecommendPresenter(Context context, IMineRecommendView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * page_num and page_size are strings, forwarded as-is to recommendedDetail.
     */
    public void loadDataList(String page_num, String page_size, String flag, String user_id) {
        mRequestClient.recommendedDetail(page_num, page_size, flag, user_id)
                .subscribe(new ProgressSubscriber<RecommendBean>(mContext) {
                    @Override
                    public void onNext(RecommendBean data) {
                        // The bean is passed on without a null check or list copy, so the view
                        // must handle a missing list itself.
                        if (callback != null) {
                            callback.onLoadDataListSuccess(data);
                        }
                    }
                });
    }
}
