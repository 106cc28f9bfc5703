/*
 * Six-digit payment password entry built in code on top of the layout_pay_view layout. It has a
 * row of six equal boxes and a 4-by-3 key pad, where each key is a TextView whose click goes to
 * onKey. onKey keeps the digits in password and repaints the boxes. On the sixth digit it empties
 * both before passing the collected string to the listener. The cancel, forgot-password and title
 * views come from the inflated layout, and callers attach their own handlers to them.
 */
package com.mimedex.commonlib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 6 位支付密码输入
 * Six boxes over a number pad of its own (no system keyboard). Each digit shows as a dot; the sixth
 * digit reports the whole password through OnFinishInputListener and clears the boxes.
 */
public class PayView extends AutoLinearLayout {

    private static final int LENGTH = 6;
    private static final String KEY_DELETE = "删除";

    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnFinishInputListener onFinishInput;

    public PayView(Context context) {
        this(context, null);
    }

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        // Inflated with attachToRoot true, so the box row and key pad ids looked up below are
        // found inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_view, this, true);
        LinearLayout boxRow = (LinearLayout) findViewById(R.id.widget_pay_boxes);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.color.white);
            box.setTextColor(getResources().getColor(R.color.text_black));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Each box after the first gets a 1px left margin, leaving a gap between neighbouring
            // boxes.
            if (i > 0) params.leftMargin = 1;
            boxRow.addView(box, params);
            boxes[i] = box;
        }
        LinearLayout keyPad = (LinearLayout) findViewById(R.id.widget_pay_keys);
        // The blank tenth key fills the lower-left cell so that 0 sits in the middle column; onKey
        // ignores it.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at every third key, so indexes 0, 3, 6 and 9 open the four rows.
            // row is never null when a key is added, because index 0 creates it.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                // Each row is 100 units tall with a 1 unit top gap, and AutoUtils.auto adapts
                // these sizes to the screen.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 100);
                rowParams.topMargin = 1;
                keyPad.addView(row, rowParams);
                AutoUtils.auto(row);
            }
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 > 0) keyParams.leftMargin = 1;
            row.addView(buildKey(context, keys[i]), keyParams);
        }
    }

    private TextView buildKey(Context context, final String key) {
        TextView keyView = new TextView(context);
        keyView.setText(key);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(getResources().getColor(R.color.text_black));
        // The blank key is painted with the pressed colour, which sets it apart from the white
        // keys.
        keyView.setBackgroundResource(key.isEmpty() ? R.color.widget_key_pressed : R.color.white);
        keyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        return keyView;
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty password does nothing, and a digit is appended only while fewer
            // than six are held.
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (!key.isEmpty() && password.length() < LENGTH) {
            password.append(key);
        }
        // The boxes are repainted after every key, with one dot for each digit entered.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH) {
            String input = password.toString();
            // The buffer and boxes are cleared before the listener runs, so the next entry starts
            // empty. For example, keys 1 to 6 deliver "123456" and leave six empty boxes.
            password.setLength(0);
            for (TextView box : boxes) box.setText("");
            // With no listener set, the completed digits are discarded.
            if (onFinishInput != null) onFinishInput.onFinishInput(input);
        }
    }

    public void setOnFinishInput(OnFinishInputListener onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public ImageView getCancel() {
        return (ImageView) findViewById(R.id.iv_pay_back);
    }

    public TextView getForgetPsw() {
        return (TextView) findViewById(R.id.tv_pay_forgetPwd);
    }

    public TextView getTitle() {
        return (TextView) findViewById(R.id.widget_pay_title);
    }

    public interface OnFinishInputListener {
        void onFinishInput(String pwd);
    }
}
