package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // target must be a WaybillDetailActivity or the cast throws; source is passed through as the
        // view source for the finder.
        return createUnbinder(finder,(WaybillDetailActivity) target,source);
    }

    public Unbinder createUnbinder(Finder finder,final WaybillDetailActivity waybillDetailActivity,Object source) {
        return new WaybillDetailActivityUnbinder<>(waybillDetailActivity,finder,source);
    }
}
