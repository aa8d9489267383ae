/*
 * Requests the user types for a given type value and hands an IQueryTypeView a list of
 * TypeBean.ListBean entries. The reply is copied into a fresh ArrayList, so the view gets a
 * non-null list that is separate from the reply's own list.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.other.callback.IQueryTypeView;
import com.zenrenex.app.other.model.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class QueryTypePresenter extends BasePresenter {

    private IQueryTypeView callback;

    public QueryTypePresenter(Context context) {
        super(context);
    }

    public QueryTypePresenter(Context context, IQueryTypeView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Description 查询用户类型
     */
    public void queryType(String type) {
        mRequestClient.queryType(type)
                .subscribe(new ProgressSubscriber<TypeBean>(mContext) {
                    @Override
                    public void onNext(TypeBean item) {

                        List<TypeBean.ListBean> dataList = new ArrayList<>();
                        // A null reply, a null list or an empty list all yield an empty list, and
                        // the view is still called, so an empty result is reported through the
                        // success callback.
                        if (item != null && item.list != null && item.list.size() > 0) {
                            dataList.addAll(item.list);
                        }

                        if (callback != null) {
                            callback.onQueryTypeSuccess(dataList);
                        }
                    }
                });
    }

}
