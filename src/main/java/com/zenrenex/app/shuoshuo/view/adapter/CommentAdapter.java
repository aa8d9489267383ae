/*
 * Renders each CommentBean as one line of styled text in a list row: the commenter, and for
 * replies the separator and the user replied to, then a colon and the comment body. getView keeps
 * a ViewHolder in each row's tag, so a recycled row skips inflation and view lookup. The holder's
 * showPosition builds a SpannableStringBuilder through the two span helpers, which differ only in
 * text colour and in how they handle empty input.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.shuoshuo.model.CommentBean;

public class CommentAdapter extends MyBaseAdapter<CommentBean> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showPosition(position);
        return convertView;
    }

    /**
     * Created once per inflated row and reused for whichever position that row later displays.
     */
    class ViewHolder {
        @Bind(R.id.tvComment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showPosition(int position) {
            CommentBean item = getItem(position);
            SpannableStringBuilder string = new SpannableStringBuilder();
            // Type 1 shows only the commenter. Any other type shows the replier (commentUser),
            // separator and the one replied to (replyUser), in that order. The user objects used
            // by the chosen branch must be non-null.
            if (item.type == 1) {
                string.append(setClickableSpan(item.commentUser.username, item.commentUser));
            } else {
                string.append(setClickableSpan(item.commentUser.username, item.commentUser));
                string.append(setClickableSpan(" 回复 ", null));
                string.append(setClickableSpan(item.replyUser.username, item.replyUser));
            }
            // The colon is appended as plain text after the name spans, so it carries neither span
            // colour.
            string.append(":");
            // empty content yields no span
            SpannableString content = setClickableSpanContent(item.content, position);
            if (content != null)
                string.append(content);
            tvComment.setText(string);
            // A transparent highlight colour stops the TextView from painting a coloured
            // background behind a pressed ClickableSpan.
            tvComment.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Wraps the comment body in a span that draws it in 0XFF686868 without underline. Null or
     * empty text returns null rather than an empty span, so callers must check the result before
     * appending, as showPosition does.
     */
    public SpannableString setClickableSpanContent(String str, final int position) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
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
        // The span covers the whole string, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted later at either edge outside the span.
        spanStr.setSpan(clickableSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * Wraps a name or the separator in a whole-length span drawn in 0XFF387DCC without underline.
     * Null or empty text becomes an empty SpannableString, so this never returns null and a
     * missing username simply shows nothing.
     */
    public SpannableString setClickableSpan(String str, final User bean) {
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

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,CommentBean friendMomentsComment);
    }
}
