/*
 * Strips emoji code points from text being typed or pasted. filter walks the new text one code
 * point at a time, starts rebuilding it without emoji only once one is found, and shows a toast.
 * If none is found it returns null, which keeps the input as typed.
 */
package com.zenrenex.app.common.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 表情过滤：去掉输入中的 emoji（含变体选择符、零宽连接符），去掉时提示一次
 */
public class EmojiFilter implements InputFilter {

    private Context mContext;

    public EmojiFilter(Context context) {
        this.mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        int i = start;
        // Steps by code point, not by char, so a two-char emoji is tested and dropped whole. For
        // "a😀b", 'a' passes, the emoji starts sb as "a", and 'b' is appended, giving "ab".
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.appendCodePoint(codePoint);
            }
            i += count;
        }
        if (sb == null) {
            // 没有表情，保持原输入
            return null;
        }
        Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
        return sb;
    }

    /**
     * The ranges are code points, so supplementary ones only match whole surrogate pairs; a lone
     * surrogate cannot pair and is dropped by the last test.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号与象形文字、交通、旗帜等
                || (codePoint >= 0xE0000 && codePoint <= 0xE007F) // 标签字符（地区旗帜）
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)   // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)   // 杂项技术符号（⌚⏰等）
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)   // 杂项符号和箭头（⭐⬛等）
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)   // 变体选择符
                || codePoint == 0x200D                            // 零宽连接符
                || codePoint == 0x20E3                            // 组合用键帽
                || (codePoint <= 0xFFFF && Character.isSurrogate((char) codePoint)); // 孤立的代理字符
    }
}
