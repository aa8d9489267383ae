/*
 * Keeps an IStartView that is supplied through setIGuideView rather than the constructor; until
 * that setter runs, the callback is null.
 */
package com.zenrenex.app.other.presenter;

import android.content.Context;

import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.other.callback.IStartView;

public class GuidePresenter extends BasePresenter {

    private IStartView callback;

    public GuidePresenter(Context context) {
        super(context);
    }

    public void setIGuideView(IStartView callback) {
        this.callback = callback;
    }

    public void loadData() {

    }

}
