/*
 * Runs the resend countdown on the button. startTimer disables the button and rewrites its text on
 * each tick. stopTimer is reached either when the timer finishes or when the view is detached, and
 * it restores the saved text and enables the button again.
 */
package com.mimedex.commonlib.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取短信验证码按钮
 * After startTimer (called once a code was requested) the button is disabled and counts down 60
 * seconds, then shows its own text again and can be tapped again.
 */
public class ValidCodeButton extends Button {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private CountDownTimer timer;
    private CharSequence normalText;

    public ValidCodeButton(Context context) {
        super(context);
    }

    public ValidCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // Restarting cancels the running timer, so only one timer ever writes the text.
        if (timer != null) timer.cancel();
        // Saved only once: on a restart the button shows countdown text, which must not become its
        // normal text.
        if (normalText == null) normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so for example 59400 ms left gives (59400 + 999) / 1000 = 60 and the
                // text never shows 0.
                setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (normalText != null) setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the countdown and returns the button to its saved text and
        // enabled state.
        stopTimer();
    }
}
