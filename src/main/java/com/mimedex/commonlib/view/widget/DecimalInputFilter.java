/*
 * Filters typed text into a non-negative decimal with at most DECIMAL_DIGITS fraction digits and a
 * value no larger than MAX_VALUE. Returning "" rejects an edit and null keeps it. For an insertion
 * dstart equals dend, so dest.subSequence(dstart, dend) is empty and the typed text is dropped.
 */
package com.mimedex.commonlib.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    Pattern pattern = Pattern.compile("[0-9]*");
    public static final double MAX_VALUE = 99999999.99;//最大输入金额
    public static final int DECIMAL_DIGITS = 2;//小数点后的位数

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String oldStr = dest.toString();
        // 删除等特殊字符，直接返回
        if ("".equals(source.toString())) {
            // Deletions arrive with an empty source; returning null accepts them unchanged.
            return null;
        }
        Matcher matcher = pattern.matcher(source);
        if (oldStr.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                // With no dot yet, one "." may follow digits; any other non-digit source is
                // rejected.
                if (!source.equals(".")) {
                    return "";
                }
            }

        }
        // 如果第一个输入的是"."，则不允许输入
        if (oldStr.equals("") && source.equals(".")) {
            return "";
        }
        //当前输入的值
        if (!source.toString().equals("") && !source.equals(".")) {
            // The new text is always appended after the old one, wherever the cursor is. For
            // example, "99999999" plus "9" parses to 999999999, which is above MAX_VALUE, so the
            // keystroke is dropped.
            double afterDot = Double.parseDouble(oldStr + source.toString());//输入框加源字符的值
            if (afterDot > MAX_VALUE)
                return dest.subSequence(dstart, dend);//直接返回
            else if (afterDot == MAX_VALUE) {
                if (source.toString().equals(".")) {//整值不需要输入小数点
                    return dest.subSequence(dstart, dend);

                }
            }
        }
        //  如果要输入小数,且也大于规定值

        if (oldStr.contains(".")) {

            // Example: in "12.3" typing at the end gives dend 4 minus dot index 2 = 2, which is
            // allowed; in "12.34" it gives 3, so a third decimal is rejected.
            if (dend - oldStr.indexOf(".") > DECIMAL_DIGITS) {//保留两位小数后，直接返回
                return dest.subSequence(dstart, dend);
            }

        }
        // For a plain insertion the replaced span is empty, so this returns the source text
        // unchanged.
        return dest.subSequence(dstart, dend) + source.toString();
    }

}
