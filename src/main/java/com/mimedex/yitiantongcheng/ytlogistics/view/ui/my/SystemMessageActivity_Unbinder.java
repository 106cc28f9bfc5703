/*
 * Holds the view bindings of a SystemMessageActivity. The constructor finds the top bar and list
 * in the source through the Finder and assigns them to the target's fields. unbind nulls those
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

public class SystemMessageActivity_Unbinder<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  public SystemMessageActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife fails here if a view is missing or of the wrong type. The quoted field name goes
    // into that error message.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.list = null;

    this.target = null;
  }
}
