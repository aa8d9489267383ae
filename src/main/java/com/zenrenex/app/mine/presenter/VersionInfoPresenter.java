/*
 * Asks the server whether an update exists for the given version number and client. It hands the
 * parsed VersionInfo to an IVersionInfoView once ProgressSubscriber delivers it.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IVersionInfoView;
import com.zenrenex.app.mine.model.VersionInfo;

public class VersionInfoPresenter extends BasePresenter {
    private IVersionInfoView callback;

    public VersionInfoPresenter(Context mContext) {
        super(mContext);
    }

    public VersionInfoPresenter(Context mContext, IVersionInfoView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void queryAppUpdateVersion(String versionNum,String client) {
        mRequestClient.queryAppUpdateVersion(versionNum,client)
                .subscribe(new ProgressSubscriber<VersionInfo>(mContext) {
                    @Override
                    public void onNext(VersionInfo response) {
                        // Only the view is checked here; the response value reaches
                        // onQueryAppUpdateVersionSuccess unchecked.
                        if(callback!=null){
                            callback.onQueryAppUpdateVersionSuccess(response);
                        }
                    }
                });
    }
}
