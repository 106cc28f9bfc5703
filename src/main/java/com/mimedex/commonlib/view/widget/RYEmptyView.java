/*
 * Switches one overlay between loading, empty and error, and hides the bound view while any of
 * them shows. Every public show call goes through the private show method, which sets the shared
 * state field. The click handler set up in the constructor reads that field to decide whether a
 * tap reloads. bindView and setOnReloadListener should be called before the first show, since show
 * and the click handler read those fields when they run.
 */
package com.mimedex.commonlib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Loading / empty / error view for a list. While it shows a state, the bound view (a
 * BGARefreshLayout or the list itself) is taken away; hide() brings the list back. Tapping it in
 * the empty or error state calls the reload listener.
 */
public class RYEmptyView extends AutoFrameLayout {

    /**
     * The state only drives the click handler: a tap reloads in EMPTY or ERROR, never in LOADING
     * or HIDDEN.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private ProgressBar progressBar;
    private TextView textView;
    private View boundView;
    private View.OnClickListener reloadListener;
    private int state = STATE_HIDDEN;

    public RYEmptyView(Context context) {
        this(context, null);
    }

    public RYEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the progress bar and text looked up next are
        // children of this frame.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true);
        progressBar = (ProgressBar) findViewById(R.id.widget_empty_progress);
        textView = (TextView) findViewById(R.id.widget_empty_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while loading is ignored, so repeated taps cannot start a second load
                // while one is running.
                if ((state == STATE_EMPTY || state == STATE_ERROR) && reloadListener != null) {
                    reloadListener.onClick(v);
                }
            }
        });
        // Starts hidden; nothing shows until a show call, and the bound view is left untouched
        // until then.
        setVisibility(GONE);
    }

    public void bindView(View view) {
        boundView = view;
    }

    public void setOnReloadListener(View.OnClickListener listener) {
        reloadListener = listener;
    }

    public void showLoading() {
        show(STATE_LOADING, "加载中...");
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String text) {
        show(STATE_EMPTY, text);
    }

    public void showError() {
        show(STATE_ERROR, "加载失败，点击重试");
    }

    public void hide() {
        state = STATE_HIDDEN;
        stopLoading();
        setVisibility(GONE);
        // Without a bound view, hide only hides this overlay.
        if (boundView != null) boundView.setVisibility(VISIBLE);
    }

    /**
     * Leaves the state as it is, so after stopLoading in the loading state taps are still ignored.
     */
    public void stopLoading() {
        progressBar.setVisibility(GONE);
    }

    private void show(int newState, String text) {
        state = newState;
        // Only the loading state shows the spinner; for example, showError after showLoading hides
        // it again.
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        textView.setText(text);
        setVisibility(VISIBLE);
        // GONE rather than INVISIBLE, so the bound view takes no space and the overlay fills its
        // place.
        if (boundView != null) boundView.setVisibility(GONE);
    }
}
