/*
 * Shows a titled, possibly nested list of SelectListImpl items passed in the intent and returns
 * the chosen leaf item to the caller. Tapping an item that has children replaces the list with
 * those children and retitles the bar. Tapping an item without children puts it on the launching
 * intent as "selected_info" and finishes with RESULT_OK.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.SelectListAdapter;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.imagepicker.Util;
import com.mimedex.imagepicker.bean.SelectListImpl;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框管理界面
 */
public class ListSelectActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    private Topbar topbar;
    private ListView listView;
    private SelectListAdapter adapter;
    private List<SelectListImpl> selectList;
    private AutoLinearLayout rootLayout;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code: the inflated top bar at a fixed 53dp height converted to
        // pixels, with the list view below it in a vertical layout.
        View topbarView = LayoutInflater.from(context).inflate(R.layout.layout_topbar, null, false);
        topbar = (Topbar) topbarView.findViewById(R.id.topbar);
        listView = new ListView(context);
        rootLayout = new AutoLinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(topbarView, LinearLayout.LayoutParams.MATCH_PARENT, Util.dp2px(context, 53));
        rootLayout.addView(listView);
        setContentView(rootLayout);
        initViews();
    }

    private void initViews() {
        title = getIntent().getStringExtra("title");
        selectList = getIntent().getParcelableArrayListExtra("select_list");
        // A missing extra becomes an empty list, so the adapter and the click handler never see
        // null.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        topbar.setTitleText(title).setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);
        adapter = new SelectListAdapter(context, R.layout.item_list_select_activity, selectList);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position indexes into selectList, which is reassigned when drilling down, so
                // after each step it refers to the current child level.
                SelectListImpl info = selectList.get(position);
                List<SelectListImpl> childInfo = info.getChild();
                if (childInfo != null && childInfo.size() > 0) {
                    selectList = childInfo;
                    topbar.setTitleText(info.getName());
                    adapter.updateItems(selectList);
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("selected_info", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onTobbarViewClick(View view) {
        int viewId = view.getId();
        // Back closes the whole screen without setting a result, even while a child level is
        // showing; it does not step up one level.
        if (viewId == R.id.img_btn_left) {
            //返回
            finish();
            return;
        }
    }
}
