/*
 * Shows a bottom popup listing the shop's service rules as rows with an icon, a title and a
 * description, built from fixed arrays. displayAt takes a rule type, rebuilds the list without the
 * matching rule and then shows the popup over a host window dimmed to 0.6 alpha. A finish button
 * and any other dismissal restore the window's alpha to 1.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.IconTitleAdapter;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.IconInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceRulePopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private TextView titleView;
    private ListView listView;
    private IconTitleAdapter adapter;
    private String title;
    /**
     * titles, descriptions and icons are parallel arrays read at the same index; updateList
     * assumes each has exactly 2 entries.
     */
    private String[] titles = {"24小时内到货", "7天内退货"};
    private String[] descriptions = {"每日12点前下单商家保障24小时内到货", "不影响二次销售的情况下七天内无理由退换"};
    private int[] icons = {R.drawable.pro_details_basic_services_24, R.drawable.pro_details_basic_services_7};


    /**
     * Type values are one-based, so each matches array index plus one.
     */
    public static final int TYPE_DELIVERY = 1;
    public static final int TYPE_RETURN = 2;

    /**
     * Holds the type last passed to displayAt, which names the rule to leave out.
     */
    int selectedIndex;


    private Context context;

    public ServiceRulePopup(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_rule, null);
        titleView = ButterKnife.findById(contentView, R.id.tv_title);
        TextView btn_finsh = ButterKnife.findById(contentView, R.id.tv_finsh);
        btn_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView.setText(title);
        listView = ButterKnife.findById(contentView, R.id.list);
        setContentView(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); // 设置popWindow的软键盘获得
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setOnDismissListener(this);

        // The list starts empty; updateList later replaces this adapter with a new one each time
        // the popup is displayed.
        adapter = new IconTitleAdapter(context, new ArrayList<IconInfo>(), R.layout.list_item_rule);
        listView.setAdapter(adapter);

    }


    private void updateList() {
        List<IconInfo> infos = new ArrayList<>();
        // Example: with type TYPE_DELIVERY (1), index 0 is skipped and only the return rule is
        // shown. With TYPE_RETURN (2), only the delivery rule is shown. Any other value, such as
        // 0, matches no index, so both rules are shown.
        for (int i = 0; i < 2; i++) {
            if (i != selectedIndex - 1) {
                infos.add(new IconInfo(titles[i], descriptions[i], icons[i]));
            }
        }
        // A new adapter is created on each call instead of updating the old one.
        adapter = new IconTitleAdapter(context, infos, R.layout.list_item_rule);
        listView.setAdapter(adapter);
    }


    /**
     * 在屏幕底部展示窗口
     * type 对应的规则项不显示
     */
    public void displayAt(View parentView, int type) {
        // Must be stored before updateList, which reads it to decide which rule to omit.
        selectedIndex = type;

        updateList();

        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        this.setWindowAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {
        this.setWindowAlpha(1f);
    }
}
