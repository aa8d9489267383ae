package com.zenrenex.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrenex.app.R;

/**
 * Single-button form of the same dialog, with one shared instance available through getInstance.
 */
public class CustomSingleBtnDialog extends Dialog {

    private Button btnConfirm;
    private View.OnClickListener onRightButtonClickListener;
    private TextView tvTitle,tvDes;
    private TextView tvMessage;
    private LinearLayout showDataLayout;

    private String title;
    private String content;
    private String rightButtongMsg;
    private boolean isShowSingle;

    private static CustomSingleBtnDialog dialog;

    /**
     * Arguments take effect only when no instance is held. Until that dialog is dismissed, later
     * calls get it with its first context, texts and listener.
     */
    public static synchronized CustomSingleBtnDialog getInstance(Context context, View.OnClickListener onRightButtonClickListener, String title, String content, String rightButtongMsg, boolean isShowSingle) {
        if (null == dialog) {
            dialog = new CustomSingleBtnDialog(context, onRightButtonClickListener, title, content, rightButtongMsg, isShowSingle);
        }
        return dialog;
    }

    public CustomSingleBtnDialog(Context context) {
        super(context);
    }

    /**
     * Building the dialog directly leaves the shared instance untouched.
     */
    public CustomSingleBtnDialog(Context context, View.OnClickListener onRightButtonClickListener, String title, String content, String rightButtongMsg, boolean isShowSingle) {
        super(context);
        this.onRightButtonClickListener = onRightButtonClickListener;
        this.title = title;
        this.content = content;
        this.rightButtongMsg = rightButtongMsg;
        this.isShowSingle = isShowSingle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_pop_single_btn);
        initView();
        addListener();
    }

    private void initView() {

        showDataLayout = (LinearLayout) findViewById(R.id.showDataLayout);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDes = (TextView) findViewById(R.id.tvDes);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);

        if (isShowSingle) {
            tvMessage.setText(title);
            tvMessage.setVisibility(View.VISIBLE);
            showDataLayout.setVisibility(View.GONE);
        }else {
            tvMessage.setVisibility(View.GONE);
            showDataLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvDes.setText(content);
        }

        btnConfirm.setText(rightButtongMsg);

        // Outside taps do not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    private void addListener() {


        btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onRightButtonClickListener != null) {
                    onRightButtonClickListener.onClick(v);
                    dismiss();
                    // Clearing the shared instance lets the next getInstance build a new dialog.
                    dialog = null;
                }

            }
        });
    }

    /**
     * However the shared dialog closes (confirm, back key), it is let go, so it does not keep its
     * Activity alive and the next getInstance builds a new one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dialog == this) {
            dialog = null;
        }
    }
}
