/*
 * Shows message-center entries. Each row has the sender's avatar, name and elapsed time, a quoted
 * post (with its first picture when it has one) and a reply line. getView reuses rows through a
 * ViewHolder kept in the view tag. showData reads one MessageCenterBean and refills every view on
 * each call, choosing between an image-and-text block and a text-only block by whether picture_url
 * is empty. Names, separators and colons are styled through setClickableSpanContent; the post and
 * reply bodies are appended unstyled.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.model.MessageCenterBean;

public class MessageCenterAdapter extends MyBaseAdapter<MessageCenterBean> {
    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_message_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.ivContent)
        ImageView ivContent;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.llImgText)
        LinearLayout llImgText;

        @Bind(R.id.tvDes)
        TextView tvDes;

        @Bind(R.id.tvReply)
        TextView tvReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            MessageCenterBean item = getItem(position);
            ImageManager.Load(item.image, ivHead, true);
            tvName.setText(item.username1);
            // The difference is taken against System.currentTimeMillis, so create_time_stamp must
            // be in milliseconds. DateUtil formats the elapsed time, and the suffix 前 is appended.
            long diff = System.currentTimeMillis() - item.create_time_stamp;
            tvTime.setText(DateUtil.getStringTimeFormY(diff) + "前");

            SpannableStringBuilder textContent = new SpannableStringBuilder();
            // The poster's name and its colon share one blue span, and the post text after it
            // keeps the default style.
            textContent.append(setClickableSpanContent(item.username + "" + ":"));
            textContent.append(item.say_content);

            // Only one of the two blocks is shown. With no picture, llImgText is hidden and the
            // text goes to tvDes; otherwise tvDes is hidden and the text goes to tvContent beside
            // the image. Both visibilities are set on every call because a recycled row may be in
            // the other state.
            if (TextUtils.isEmpty(item.picture_url)) {
                llImgText.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(textContent);
            } else {
                llImgText.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);

                // picture_url holds comma-separated entries, and only the first is loaded. The
                // length check matters because split drops trailing empty strings: "," yields an
                // empty array, while "x,y" yields two entries and loads "x".
                String[] url = item.picture_url.split(",");
                if (url.length>0)
                ImageManager.Load(url[0], ivContent);
                tvContent.setText(textContent);
            }

            // Builds "username1:" followed by the reply, or "username1 回复 username2:" when
            // username2 is non-empty. Everything before reply_comment is blue.
            SpannableStringBuilder string = new SpannableStringBuilder();
            string.append(setClickableSpanContent(item.username1));
            if (!TextUtils.isEmpty(item.username2))
                string.append(setClickableSpanContent(" 回复 "+item.username2));

            string.append(setClickableSpanContent(":"));
            string.append(item.reply_comment);

            tvReply.setText(string);

        }
    }

    /**
     * Wraps text in a whole-length span drawn in 0XFF387DCC without underline. Null or empty input
     * becomes an empty span, so the result is never null and can always be appended.
     */
    private SpannableString setClickableSpanContent(String str) {
        if (TextUtils.isEmpty(str))
            str = "";
        SpannableString spanStr = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0XFF387DCC);
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(clickableSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    private OnCommentItemClickListener onCommentItemClickListener;

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    public interface OnCommentItemClickListener {
        void onItemClick(int position,CommentBean friendMomentsComment);
    }
}
