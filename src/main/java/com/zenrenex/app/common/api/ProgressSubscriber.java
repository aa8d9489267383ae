/*
 * Runs around an Rx request: onStart may show a loading dialog, and onCompleted or onError both
 * close it and then call onFinish. So onFinish runs once however the request ends. Subclasses
 * supply onNext, and errors become a short toast.
 */
package com.zenrenex.app.common.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求的订阅者：请求期间显示加载框，出错时提示信息。调用者只需实现 onNext
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // A dialog needs a live Activity window, so other contexts or a finishing Activity run the
        // request without one.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Network IOExceptions get a fixed message. Other errors, such as the RuntimeException
        // HttpResultFuc throws with the server's msg, show their own message, and an empty one
        // shows nothing.
        String msg = e instanceof IOException ? "网络连接失败，请稍后重试" : e.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        onFinish();
    }

    /**
     * 请求结束（成功或失败）后调用
     */
    public void onFinish() {
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
