/*
 * View callback receiving bank cards that MyBankCardPresenter parses from the returnMap field.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.BuyBackInfo;

import java.util.List;

public interface IMybankCardView {
    void onQueryUserCardListSuccess(List<BuyBackInfo> list);
}
