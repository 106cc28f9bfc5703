/*
 * Shows the system notices screen. ButterKnife binds the list and top bar, and the top bar gets
 * its title and a back button that closes the screen.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

public class SystemMessageActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topbar)
    Topbar topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Must follow setContentView so the bound views exist when they are looked up.
        ButterKnife.bind(this);
        initTopbar();
    }

    private void initTopbar() {
        topbar.setTitleText("系统通知").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(SystemMessageActivity.this);
    }

    @Override
    public void onTobbarViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
