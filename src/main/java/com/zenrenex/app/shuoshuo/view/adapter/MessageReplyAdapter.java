/*
 * Renders each CommentBean as one styled line in a reply list, using each user's name field. For
 * replies the order is replied-to user, separator, then commenter. getView reuses rows through a
 * ViewHolder kept in the view tag, and showData rebuilds the whole line on every call. Both span
 * helpers pass their text straight to SpannableString without a null check, so every name and body
 * they receive must be non-null.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.shuoshuo.model.CommentBean;

public class MessageReplyAdapter extends MyBaseAdapter<CommentBean> {
    public MessageReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_message_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvComment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            CommentBean item = getItem(position);
            SpannableStringBuilder string = new SpannableStringBuilder();
            // Type 1 shows only commentUser.name. Any other type shows replyUser.name, then " 回复
            // ", then commentUser.name. The user objects read by the chosen branch must be
            // non-null.
            if (item.type == 1) {
                string.append(setClickableSpan(item.commentUser.name, item.commentUser));
            } else {
                string.append(setClickableSpan(item.replyUser.name, item.replyUser));
                string.append(setClickableSpan(" 回复 ", null));
                string.append(setClickableSpan(item.commentUser.name, item.commentUser));
            }
            string.append(":");
            // The body span is appended without a null check, so item.content must be non-null. An
            // empty body gives an empty span, leaving the line ending at the colon.
            string.append(setClickableSpanContent(item.content, position));
            tvComment.setText(string);
            // A transparent highlight keeps a pressed span from painting a coloured background
            // over the text.
            tvComment.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Wraps the body in a span from 0 to its length, drawn in 0XFF686868 without underline.
     */
    public SpannableString setClickableSpanContent(String str, final int position) {
        SpannableString spanStr = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0XFF686868);
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(clickableSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * Same wrapping for names and the separator, in 0XFF387DCC. The separator passes a null bean,
     * which the span never reads.
     */
    public SpannableString setClickableSpan(String str, final User bean) {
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

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CommentBean friendMomentsComment);
    }
}
