/* Stand-in for the Hyphenate helpdesk UI kit: the customer-service chat screen. There is no chat
 * server in this build, so the screen only says so and shows the title and the service IM number. */
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * 客服会话界面（代码构建，无布局资源）
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String titleName = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        String imNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        if (titleName != null) {
            setTitle(titleName);
        }

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvTitle = new TextView(this);
        tvTitle.setText(titleName == null ? "" : titleName);
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);

        TextView tvNote = new TextView(this);
        tvNote.setText("客服会话为替身界面：本版本没有客服聊天服务器，无法收发消息。");
        tvNote.setPadding(0, pad, 0, pad);
        root.addView(tvNote);

        TextView tvNumber = new TextView(this);
        tvNumber.setText("客服IM号：" + (imNumber == null ? "" : imNumber));
        root.addView(tvNumber);

        setContentView(root);
    }
}
