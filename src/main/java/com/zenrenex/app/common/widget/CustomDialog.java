/*
 * A modal dialog with no title bar and two buttons, built from the custom_pop layout. The full
 * constructor stores the texts, listeners and the isShowSingle flag, then sets the layout, binds
 * the views and attaches click handlers. initView and addListener rely on those fields and on
 * setContentView having already run. isShowSingle chooses between one message line, which shows
 * title and leaves content unused, and a title with a description. A button click runs the
 * caller's listener and then dismisses the dialog.
 */
package com.zenrenex.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrenex.app.R;

public class CustomDialog extends Dialog {

    private Button btnLeft;
    private Button btnRight;
    private View.OnClickListener onLeftButtonClickListener;
    private View.OnClickListener onRightButtonClickListener;
    private TextView tvTitle,tvDes;
    private TextView tvMessage;
    private LinearLayout showDataLayout;

    private String title;
    private String content;
    private String leftButtonMsg;
    private String rightButtongMsg;
    private boolean isShowSingle;

    /**
     * Sets no layout and runs neither initView nor addListener, so this dialog has no content or
     * buttons of its own.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, View.OnClickListener onLeftButtonClickListener, View.OnClickListener onRightButtonClickListener, String title, String content, String leftButtonMsg, String rightButtongMsg, boolean isShowSingle) {
        super(context);
        this.onLeftButtonClickListener = onLeftButtonClickListener;
        this.onRightButtonClickListener = onRightButtonClickListener;
        this.title = title;
        this.content = content;
        this.leftButtonMsg = leftButtonMsg;
        this.rightButtongMsg = rightButtongMsg;
        this.isShowSingle = isShowSingle;
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_pop);
        initView();
        addListener();
    }

    private void initView() {

        showDataLayout = (LinearLayout) findViewById(R.id.showDataLayout);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDes = (TextView) findViewById(R.id.tvDes);
        btnLeft = (Button) findViewById(R.id.btnLeft);
        btnRight = (Button) findViewById(R.id.btnRight);

        // For example, isShowSingle true with title "Saved" shows only "Saved" in tvMessage and
        // hides the title/description block.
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

        btnLeft.setText(leftButtonMsg);
        btnRight.setText(rightButtongMsg);

        // A touch outside does not close the dialog. Only a button, or the default back-key
        // cancel, closes it.
        setCanceledOnTouchOutside(false);
    }

    private void addListener() {
        btnLeft.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no listener was given, clicking this button does nothing and the dialog stays
                // open.
                if (onLeftButtonClickListener != null) {
                    onLeftButtonClickListener.onClick(v);
                    dismiss();
                }

            }
        });

        btnRight.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onRightButtonClickListener != null) {
                    onRightButtonClickListener.onClick(v);
                    dismiss();
                }

            }
        });
    }
}
