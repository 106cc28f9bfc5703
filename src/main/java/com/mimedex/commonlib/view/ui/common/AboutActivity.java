/*
 * Shows an about screen with the app's version name and a tappable line that asks the
 * application's update manager to check for a new version. The top bar's back button closes the
 * screen.
 */
package com.mimedex.commonlib.view.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

/**
 * 关于界面
 */
public class AboutActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener,View.OnClickListener{

    Topbar topbar;
    TextView versionText;
    TextView updateVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        // Back is enabled on the bar, and its taps come back through onTobbarViewClick, which
        // handles only the left button.
        topbar.setTitleText("关于示例商城").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);

        versionText = findView(R.id.tv_version);
        versionText.setText(ToastUtil.getVersionName(context));

        updateVersionText = findView(R.id.tv_update_version);
        // This is the only view given this listener, so onClick starts the update check without
        // looking at the view id.
        updateVersionText.setOnClickListener(this);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        //检查版本更新
        app.updateManager.checkUpdate();
    }

    /**
     * 标题栏点击事件
     */
    @Override
    public void onTobbarViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_btn_left) {
            //标题栏返回按钮
            finish();
            return;
        }
    }
}
