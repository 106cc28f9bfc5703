/*
 * Bottom sheet for changing an order's total price. The constructor stores the original price and
 * the freight, builds the view and starts in minus mode; show dims the host Activity until
 * onDismiss restores it. Typing updates the actual-price label through afterTextChanged, and the
 * minus and add buttons clear the field, flip isAddMode and swap the background. The modify button
 * checks the entry against freight before handing the typed text to the subclass's
 * onPriceModified. The context must be an Activity because the dimming code casts it.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ToastUtil;

/**
 * 订单修改价格
 */
public abstract class ModifyPricePopup extends PopupWindow implements TextWatcher, View.OnClickListener,
    PopupWindow.OnDismissListener {
    /**
     * Must be an Activity: show and setBackgroundAlpha cast it to reach its window.
     */
    private Context context;

    RelativeLayout backgroundLayout;

    TextView minusButton;
    TextView addButton;

    private double price;

    /**
     * Set only by the minus and add branches of onClick; the modify branch sends the typed text
     * whatever this flag holds.
     */
    boolean isAddMode = false;

    TextView accountPrice;

    TextView oldPrice;

    TextView actualPrice;

    EditText priceEdit;

    /**
     * Parsed value of the last accepted entry, set just before onPriceModified runs.
     */
    double modifiedPrice;

    /**
     * Lower bound for the new price: the entry must be strictly greater than this.
     */
    double freight;

    public ModifyPricePopup(Context context,double price,double freight) {
        super(context);
        this.context = context;
        this.price=price;
        this.freight=freight;
        // initView runs after the fields are set because it prints price into the labels.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);

        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_modify_price, null);

        backgroundLayout = ButterKnife.findById(view, R.id.rl);
        minusButton = ButterKnife.findById(view, R.id.tv_mimus);
        addButton = ButterKnife.findById(view, R.id.tv_add);
        priceEdit = ButterKnife.findById(view, R.id.edit_price);
        priceEdit.addTextChangedListener(this);
        // priceFilters is already built here even though it is declared further down, since field
        // initializers run before the constructor body.
        priceEdit.setFilters(priceFilters);
        // Minus mode is the starting state; the add button below is disabled and hidden, so the
        // tv_add branch of onClick needs it shown again to run.
        minusButton.setSelected(true);
        accountPrice = ButterKnife.findById(view, R.id.tv_account);
        // Plain concatenation prints the raw double, so 12.5 shows as ¥12.5 and 12 shows as ¥12.0,
        // while the old-price line goes through FormatUtils.formatTwoDecimals.
        accountPrice.setText("¥" + price);
        oldPrice = ButterKnife.findById(view, R.id.tv_old_price);
        oldPrice.setText("修改前总价：¥" + FormatUtils.formatTwoDecimals(price));
        actualPrice = ButterKnife.findById(view, R.id.tv_actice_price);
        TextView cancelPriceButton = ButterKnife.findById(view, R.id.tv_cancel);
        TextView modifyPriceButton = ButterKnife.findById(view, R.id.tv_modify);
        minusButton.setOnClickListener(this);
        addButton.setEnabled(false);
        addButton.setVisibility(View.GONE);
        cancelPriceButton.setOnClickListener(this);
        modifyPriceButton.setOnClickListener(this);

        setContentView(view);

        // Lets the keyboard open for the price field and resizes the window around it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    private InputFilter[] priceFilters = new InputFilter[] {
        new DecimalInputFilter() };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_mimus) {
            // Clearing the text fires afterTextChanged, which rewrites actualPrice; the setText
            // calls after it then show the original price again.
            priceEdit.setText("");
            accountPrice.setText("¥" + price);
            actualPrice.setText("¥" + price);
            addButton.setSelected(false);
            isAddMode = false;
            backgroundLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.minus));
            minusButton.setSelected(true);
        } else if (id == R.id.tv_add) {
            accountPrice.setText("¥" + price);
            actualPrice.setText("¥" + price);
            // Unlike the minus branch, the field is cleared after actualPrice is set, so
            // afterTextChanged runs last and its value replaces the original price.
            priceEdit.setText("");
            addButton.setSelected(true);
            minusButton.setSelected(false);
            isAddMode = true;
            backgroundLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.add));
        } else if (id == R.id.tv_modify) {
            String priceStr = priceEdit.getText().toString().trim();
            if (!ToastUtil.isValid(priceStr)){
                ToastUtil.showToast("请输入修改后的价格");
                return;
            }

            // An entry equal to the freight is rejected too: with freight 10, an entry of 10 fails
            // and 10.01 passes.
            if (Double.parseDouble(priceStr) <= freight){
                ToastUtil.showToast("修改后的价格必须大于运费");
                return;
            }

            modifiedPrice = Double.valueOf(priceEdit.getText().toString().trim());
            // The callback gets the trimmed text, not modifiedPrice.
            onPriceModified(priceStr);
            dismiss();
            // Cleared after dismiss so a later show starts empty; this also rewrites actualPrice
            // through afterTextChanged.
            priceEdit.setText("");
        }
    }

    protected abstract void onPriceModified(String price);

    /**
     * 在窗口底部展示
     *
     * @param anchorView 用于定位所在窗口的视图
     */
    public void show(View anchorView) {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Dims the whole Activity window to 0.6 alpha; onDismiss sets it back to 1.
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * 设置界面背景透明度
     *
     * @param bgAlpha (0.0-1.0)
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the entire Activity window, not only the area behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Runs on each dismissal, including those from the cancel and modify buttons, so the
        // dimming is undone.
        setBackgroundAlpha(1f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

            // An empty or rejected entry shows ¥ 0 rather than the original price.
            if (ToastUtil.isValid(priceEdit.getText().toString().trim()) ) {
            actualPrice.setText("¥" + priceEdit.getText().toString().trim());
            } else {
                actualPrice.setText("¥ 0");
            }

    }
}
