package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // target must be an InformationActivity or the cast throws; source is passed through as the
        // view source for the finder.
        return createUnbinder(finder,(InformationActivity) target,source);
    }

    public Unbinder createUnbinder(Finder finder,final InformationActivity informationActivity,Object source) {
        return new InformationActivityUnbinder<>(informationActivity,finder,source);
    }
}
