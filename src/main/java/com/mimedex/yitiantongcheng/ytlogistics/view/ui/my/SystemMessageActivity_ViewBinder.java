/*
 * Binds a SystemMessageActivity by creating an Unbinder, which looks up and assigns its views at
 * once.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageActivity_ViewBinder implements ViewBinder<SystemMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageActivity target, Object source) {
    return new SystemMessageActivity_Unbinder<>(target, finder, source);
  }
}
