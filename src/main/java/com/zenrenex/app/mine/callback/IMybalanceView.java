/*
 * View callback for the balance screen: the wallet balance from queryUserWallet and the bank cards
 * from queryUserCardList, both sent by MybalancePresenter.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.BuyBackInfo;
import com.zenrenex.app.mine.model.MybalanceBean;

import java.util.List;

public interface IMybalanceView {
    void onLoadDataSuccess(MybalanceBean mybalanceBean);

    void onQueryUserCardListSuccess(List<BuyBackInfo> list);
}
