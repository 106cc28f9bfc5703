/*
 * Entry point that binds a MainActivity by creating a MainActivityUnbinder, which looks up views
 * at once; the returned object later clears those bindings.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivityUnbinder<>(target, finder, source);
  }
}
