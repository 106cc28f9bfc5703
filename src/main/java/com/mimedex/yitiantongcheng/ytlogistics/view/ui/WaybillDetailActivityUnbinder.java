/*
 * Fills sixteen view fields of the activity by id through the finder, each of them required. It
 * also routes taps on tv_confirm to the activity's onClick through a debouncing listener. unbind
 * nulls those fields, detaches that listener and clears target, so it may run only once.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

/**
 * T may be the activity or a subclass of it; the bound fields are reached through the target
 * reference.
 */
public class WaybillDetailActivityUnbinder<T extends WaybillDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View confirmView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public WaybillDetailActivityUnbinder(final T target,Finder finder,Object source) {
        this.target = target;
        target.topbar = finder.findRequiredViewAsType(source,R.id.topbar,"field 'topbar'",Topbar.class);
        target.tvSend = finder.findRequiredViewAsType(source,R.id.tv_send,"field 'tvSend'",TextView.class);
        target.tvSendName = finder.findRequiredViewAsType(source,R.id.tv_send_name,"field 'tvSendName'",TextView.class);
        target.tvSendAddress = finder.findRequiredViewAsType(source,R.id.tv_send_address,"field 'tvSendAddress'",TextView.class);
        target.tvRecipient = finder.findRequiredViewAsType(source,R.id.tv_recipient,"field 'tvRecipient'",TextView.class);
        target.tvRecipientAddress = finder.findRequiredViewAsType(source,R.id.tv_recipient_address,"field 'tvRecipientAddress'",TextView.class);
        target.mapview = finder.findRequiredViewAsType(source,R.id.mapview,"field 'mapview'",MapView.class);
        target.tvIncome = finder.findRequiredViewAsType(source,R.id.tv_income,"field 'tvIncome'",TextView.class);
        target.tvWaybillNumber = finder.findRequiredViewAsType(source,R.id.tv_waybill_number,"field 'tvWaybillNumber'",TextView.class);
        target.tvWaybillType = finder.findRequiredViewAsType(source,R.id.tv_waybill_type,"field 'tvWaybillType'",TextView.class);
        // The raw View is fetched first and then cast, because the same View is stored and given
        // the listener. Its description names both the field and the method, so a missing view
        // reports both.
        View view = finder.findRequiredView(source,R.id.tv_confirm,"field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view,R.id.tv_confirm,"field 'tvConfirm'",TextView.class);
        this.confirmView = view;
        // The debouncing listener lets a burst of repeated taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvFetchDistance = finder.findRequiredViewAsType(source,R.id.tv_fetch_distance,"field 'tvFetchDistance'",TextView.class);
        target.tvSendDistance = finder.findRequiredViewAsType(source,R.id.tv_send_distance,"field 'tvSendDistance'",TextView.class);
        target.imgStatusFetch = finder.findRequiredViewAsType(source,R.id.img_status_fetch,"field 'imgStatusFetch'",ImageView.class);
        target.imgStatusRecieve = finder.findRequiredViewAsType(source,R.id.img_status_recieve,"field 'imgStatusRecieve'",ImageView.class);
        target.tvRecipientName = finder.findRequiredViewAsType(source,R.id.tv_recipient_name,"field 'tvRecipientName'",TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is read and checked, so a cleared binder throws before any field is
        // touched.
        T current = this.target;
        if (current == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every bound field is nulled, so after unbind the activity no longer holds its views.
        current.topbar = null;
        current.tvSend = null;
        current.tvSendName = null;
        current.tvSendAddress = null;
        current.tvRecipient = null;
        current.tvRecipientAddress = null;
        current.mapview = null;
        current.tvIncome = null;
        current.tvWaybillNumber = null;
        current.tvWaybillType = null;
        current.tvConfirm = null;
        current.tvFetchDistance = null;
        current.tvSendDistance = null;
        current.imgStatusFetch = null;
        current.imgStatusRecieve = null;
        current.tvRecipientName = null;
        // The listener captures the activity through target, so it is removed before the view reference
        // is dropped.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.target = null;
    }
}
