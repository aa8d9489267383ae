/*
 * Gives each presenter the Context it was built with and the client returned by
 * RequestClient.getInstance() for requests.
 */
package com.zenrenex.app.common.base;

import android.content.Context;

import com.zenrenex.app.common.api.RequestClient;

/**
 * Presenter 基类
 */
public class BasePresenter {

    protected Context mContext;
    protected RequestClient mRequestClient;

    public BasePresenter(Context context) {
        this.mContext = context;
        this.mRequestClient = RequestClient.getInstance();
    }
}
