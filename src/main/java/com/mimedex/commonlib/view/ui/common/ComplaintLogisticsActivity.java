/*
 * Collects a free-text complaint about an order's logistics and posts it as multipart form parts
 * through ComplaintPresenter. The order number and the logistics user number arrive as intent
 * extras. A text watcher keeps a character counter and the look of the top bar's submit text in
 * step with the input. Submission starts from the top bar, and a successful result shows a toast
 * and closes the screen.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.ComplaintPresenter;

import app.view.ComplaintView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ComplaintInfo;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 物流投诉
 */
public class ComplaintLogisticsActivity extends AutoLayoutActivity implements ComplaintView, Topbar.OnTopbarClickListener {

    /**
     * Sent as the "type" form part of every complaint submitted from this screen.
     */
    public static final int COMPLAINT_TYPE = 2;

    Topbar topbar;
    EditText contentEdit;
    TextView wordsCountText;

    String orderNum;
    String logisticsUserNum;
    /**
     * One map reused across submits; each submit puts the same five keys, so a retry replaces the
     * earlier values instead of adding parts.
     */
    HashMap<String, RequestBody> requestParts = new HashMap<>();

    ComplaintPresenter presenter = new ComplaintPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_logistics);
        ButterKnife.bind(this);
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        contentEdit = findView(R.id.et_content);
        wordsCountText = findView(R.id.tv_words_count);

        orderNum = getIntent().getStringExtra("order_num");
        logisticsUserNum = getIntent().getStringExtra("logistics_user_num");

        // The right title text is added to the bar as the submit control, and its clicks come back
        // through onTobbarViewClick with the id tv_title_right.
        topbar.setTitleText("投诉").setBackBtnEnable(true).initLeftButton()
                .setTitleRightText("提交").addViewToTopbar(topbar.getTvTitleRight(), topbar.getLayoutParamsImgRight()).showRightView().setTopBarClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 100; for example, 37 typed characters show
                // "37/100".
                wordsCountText.setText(String.format("%s/100", editable.length()));
                // Empty text dims the submit text and clears its selected state, and any text
                // brightens and selects it. Clicks still reach submitComplaint either way, which
                // does its own empty check.
                if (editable.length() <= 0) {
                    topbar.getTvTitleRight().setTextColor(getResources().getColor(R.color.transparent_white));
                    topbar.getTvTitleRight().setSelected(false);
                } else {
                    topbar.getTvTitleRight().setTextColor(getResources().getColor(R.color.white));
                    topbar.getTvTitleRight().setSelected(true);
                }
            }
        });
    }

    @Override
    public void onTobbarViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_title_right) {
            //提交
            submitComplaint();
            return;
        }

        if (viewId == R.id.img_btn_left) {
            //返回
            finish();
            return;
        }
    }

    private void submitComplaint() {
        // The input is trimmed, so text made only of spaces counts as empty and is rejected.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("投诉内容不能为空!");
            return;
        }
        // Every field goes as a text/plain part keyed by its form name, and the logistics user
        // number is sent under commonNum.
        requestParts.put("userNum", RequestBody.create(MediaType.parse("text/plain"), app.getUserNum()));
        requestParts.put("commonNum", RequestBody.create(MediaType.parse("text/plain"), logisticsUserNum));
        requestParts.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        requestParts.put("orderNum", RequestBody.create(MediaType.parse("text/plain"), orderNum));
        requestParts.put("type", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(COMPLAINT_TYPE)));
        //提交投诉
        presenter.loadComplaint(app.getService().addComplaint(requestParts));

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onComplaintLoaded(ResultBase<ComplaintInfo> base) {
        // The returned ComplaintInfo is not read; success alone closes the screen.
        ToastUtil.showToast("投诉成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 提交投诉
     */
    @Override
    public void onSubmitted() {
        // Shows the loading indicator when the presenter reports the submission.
        showLoading();
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
