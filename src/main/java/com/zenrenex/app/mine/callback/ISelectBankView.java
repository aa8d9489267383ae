/*
 * View callback receiving the full list of selectable banks as CardsData.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.CardsData;

import java.util.List;

public interface ISelectBankView {
    void onQueryAllBankListSuccess(List<CardsData> list);
}
