/*
 * Shows one notice. The top bar title comes from the "title" extra, and the title, time and
 * content text come from a LogisticsMsgInfo received as the "logistics_msg_info" Parcelable extra,
 * which is how NoticeListActivity sends it. If that extra is absent, the three text views keep
 * whatever the layout gives them. The left top bar button closes the screen.
 */
package com.mimedex.commonlib.view.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.view.widget.Topbar;

/**
 *  通知详情页面
 */
public class NoticeDetailsActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    Topbar topbar;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    String title;
    LogisticsMsgInfo msgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        titleView = findView(R.id.tv_title);
        timeView = findView(R.id.tv_time);
        contentView = findView(R.id.tv_content);
        title = getIntent().getStringExtra("title");
        // May be null when the extra is missing; the null check below then skips filling the text
        // views.
        msgInfo = getIntent().getParcelableExtra("logistics_msg_info");
        topbar.setTitleText(title).setDividerVisible(true).setBackBtnEnable(true).setTopBarClickListener(this);
        if (msgInfo != null) {
            titleView.setText(msgInfo.title);
            timeView.setText(msgInfo.createTime);
            contentView.setText(msgInfo.content);
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }
}
