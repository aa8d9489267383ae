/*
 * Presenter that stores the IMinejobApplyView callback given to its constructor; the one-argument
 * constructor leaves it null. MineCollectPresenter is the class that delivers rows to this same
 * callback type.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IMinejobApplyView;

public class MinejobApplyPresenter extends BasePresenter {
    private IMinejobApplyView callback;

    public MinejobApplyPresenter(Context context) {
        super(context);
    }

    public MinejobApplyPresenter(Context context, IMinejobApplyView callback) {
        super(context);
        this.callback = callback;
    }

    public void queryDataList() {


    }
}
