/*
 * Appends an input filter to the filters the EditText already has, so existing ones such as a
 * length limit keep working. The filter walks each inserted range and drops every character that
 * isEmoji flags.
 */
package com.mimedex.commonlib.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that refuses emoji: typed or pasted text loses its emoji characters (surrogate pairs,
 * the symbol blocks and variation selectors).
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null until the first flagged character, so text with none is accepted
                // unchanged. From that point it holds the prefix before that character plus every
                // later character that is kept; for example, "ab☀c" becomes "abc".
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                return kept; // null keeps the source as it is
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(char c) {
        // Each half of a surrogate pair is tested on its own, so every character outside the Basic
        // Multilingual Plane is dropped, not only emoji.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)   // 杂项符号、装饰符号
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)   // 变体选择符
                || c == 0x200D || c == 0x20E3;
    }
}
