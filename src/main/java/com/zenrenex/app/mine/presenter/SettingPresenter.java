/*
 * Holds only the Context passed to BasePresenter; it makes no requests and has no view callback.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.base.BasePresenter;

public class SettingPresenter extends BasePresenter {
    public SettingPresenter(Context mContext) {
        super(mContext);
    }

}
