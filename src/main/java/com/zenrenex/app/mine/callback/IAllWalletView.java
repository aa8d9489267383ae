/*
 * View callback receiving wallet detail rows from AllWalletPresenter, always as a non-null list.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.MyWalletDetailBean;

import java.util.List;

public interface IAllWalletView {
    void onLoadDataList(List<MyWalletDetailBean.ListBean> list);
}
