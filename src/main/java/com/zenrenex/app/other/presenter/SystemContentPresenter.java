/*
 * Fetches a piece of system text for a content type and hands the resulting CommonProtocolBean,
 * with its title and content, to an ISystemContentView. The view is called only when both the
 * callback and the returned bean are non-null. A callback can only be supplied through the
 * two-argument constructor.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.other.callback.ISystemContentView;
import com.zenrenex.app.other.model.CommonProtocolBean;

public class SystemContentPresenter extends BasePresenter {

    private ISystemContentView callback;

    public SystemContentPresenter(Context context) {
        super(context);
    }

    public SystemContentPresenter(Context context, ISystemContentView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description  查询系统内容
     */
    public void querySystemContent(String contentType) {
        mRequestClient.querySystemContent(contentType)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {

                    @Override
                    public void onNext(CommonProtocolBean item) {
                        if (callback != null && item != null) {
                            callback.onQuerySystemContentSuccess(item);
                        }
                    }
                });
    }

}
