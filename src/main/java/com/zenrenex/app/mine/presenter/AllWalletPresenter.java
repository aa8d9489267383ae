/*
 * Loads one page of wallet transaction details, filtered by transfer type, and forwards only the
 * rows to the IAllWalletView. The paging counters in MyWalletDetailBean are dropped here, so the
 * view must track page numbers itself.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IAllWalletView;
import com.zenrenex.app.mine.model.MyWalletDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AllWalletPresenter extends BasePresenter {
    private IAllWalletView callback;

    public AllWalletPresenter(Context context) {
        super(context);
    }

    public AllWalletPresenter(Context context, IAllWalletView callback) {
        super(context);
        this.callback = callback;
    }


    public void loadDataList(String user_id, String transferType, String pageNo, String pageSize) {
        mRequestClient.queryUserWalletDetails(user_id, transferType, pageNo, pageSize)
                .subscribe(new ProgressSubscriber<MyWalletDetailBean>(mContext, false) {
                    @Override
                    public void onNext(MyWalletDetailBean myWalletDetailBean) {
                        // A null bean sends nothing to the view, while a bean with a null or empty
                        // list sends an empty list, so "no response" and "no rows" reach the view
                        // differently.
                        if (callback != null && myWalletDetailBean != null) {
                            List<MyWalletDetailBean.ListBean> list = new ArrayList<>();
                            if (myWalletDetailBean.list != null && myWalletDetailBean.list.size() > 0) {
                                list.addAll(myWalletDetailBean.list);
                            }
                            callback.onLoadDataList(list);
                        }

                    }
                });
    }
}
