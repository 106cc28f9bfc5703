package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        // obj must be a WaybillDetailActivity or the cast throws; obj2 is passed through as the
        // view source for the finder.
        return createUnbinder(finder,(WaybillDetailActivity) obj,obj2);
    }

    public Unbinder createUnbinder(Finder finder,final WaybillDetailActivity waybillDetailActivity,Object obj) {
        return new WaybillDetailActivityUnbinder<>(waybillDetailActivity,finder,obj);
    }
}
