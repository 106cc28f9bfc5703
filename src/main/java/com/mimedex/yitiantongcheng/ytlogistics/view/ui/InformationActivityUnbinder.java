/*
 * Sets the activity's three bound views from the source through the finder, requiring each one to
 * be present. unbind nulls them again and clears target, so a second unbind throws.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

public class InformationActivityUnbinder<T extends InformationActivity> implements Unbinder {
    protected T target;

    public InformationActivityUnbinder(T target,Finder finder,Object source) {
        this.target = target;
        target.topbar = finder.findRequiredViewAsType(source,R.id.topbar,"field 'topbar'",Topbar.class);
        target.list = finder.findRequiredViewAsType(source,R.id.list,"field 'list'",ListView.class);
        target.tvTips = finder.findRequiredViewAsType(source,R.id.tv_tips,"field 'tvTips'",TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.topbar = null;
        target.list = null;
        target.tvTips = null;
        this.target = null;
    }
}
