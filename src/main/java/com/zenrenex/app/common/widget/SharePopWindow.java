/*
 * A bottom popup window that lists share targets. Each target row passes one share platform
 * constant, the stored ShareBean and umShareListener to ShareUtils.ShareWebCom. The SDK's result
 * callbacks show a toast. On success they also tell the optional OnShareListener, which is given
 * the same ShareBean. The inherited mContext is used for inflating, toasts and share calls.
 */
package com.zenrenex.app.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.model.ShareBean;
import com.zenrenex.app.common.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopWindow extends BasePopWindow implements View.OnClickListener{

    private View mPopView;
    private LinearLayout llQQ;
    private LinearLayout llQQZone;
    private LinearLayout llWX;
    private LinearLayout llWXFriends;
    private LinearLayout llWeibo;
    private ImageView ivCancel;
    /**
     * This bean is passed unchanged to every share call and back to onShareSuccess.
     */
    private ShareBean share;

    public SharePopWindow(Context context, ShareBean share) {
        super(context);
        this.share = share;
        initView();
        addListener();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied. That
        // is why width and height are set explicitly below.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.view_pop_share, null);
        llQQ = (LinearLayout) mPopView.findViewById(R.id.llQQ);
        llQQZone = (LinearLayout) mPopView.findViewById(R.id.llQQZone);
        llWX = (LinearLayout) mPopView.findViewById(R.id.llWX);
        llWXFriends = (LinearLayout) mPopView.findViewById(R.id.llWXFriends);
        llWeibo = (LinearLayout) mPopView.findViewById(R.id.llWeibo);
        ivCancel = (ImageView) mPopView.findViewById(R.id.ivCancel);

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a non-null (fully transparent) background,
        // lets outside taps and the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_bot_style);
    }

    private void addListener() {
        llQQ.setOnClickListener(this);
        llQQZone.setOnClickListener(this);
        llWX.setOnClickListener(this);
        llWXFriends.setOnClickListener(this);
        llWeibo.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon dismisses the popup here. Choosing a target leaves it open, and
        // unlisted ids do nothing.
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.llQQ:
                // mContext must be an Activity, or this cast throws ClassCastException.
                ShareUtils.ShareWebCom((Activity) mContext, SHARE_MEDIA.QQ, share, umShareListener);
                break;
            case R.id.llQQZone:
                ShareUtils.ShareWebCom((Activity) mContext, SHARE_MEDIA.QZONE, share, umShareListener);
                break;
            case R.id.llWX:
                ShareUtils.ShareWebCom((Activity) mContext, SHARE_MEDIA.WEIXIN, share, umShareListener);
                break;
            case R.id.llWXFriends:
                ShareUtils.ShareWebCom((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, share, umShareListener);
                break;
            case R.id.llWeibo:
                ShareUtils.ShareWebCom((Activity) mContext, SHARE_MEDIA.SINA, share, umShareListener);
                break;
        }
    }


    /**
     * onStart does nothing. Each of the other three callbacks shows a short toast for success,
     * failure or cancel.
     */
    protected UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The toast always appears. The outside listener is called only when one has been set.
            showToast("分享成功");
            if (onShareListener != null)
                onShareListener.onShareSuccess(share);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable is ignored and onShareListener is not told about failures.
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消了");
        }
    };

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null until setOnShareListener is called. Only the success callback reads it.
     */
    private OnShareListener onShareListener;

    public interface OnShareListener{
        void onShareSuccess(ShareBean share);
    }

    /**
     * Replaces any earlier listener. Passing null turns off success notifications.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
}
