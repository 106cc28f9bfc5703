/*
 * Wires MainActivity's layout views into its fields and its map-button click into onClick, and
 * undoes that wiring on unbind. The constructor finds the required views in source and stores the
 * clicked view so unbind can detach its listener. After unbind clears the target, a second unbind
 * throws.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.commonlib.view.widget.Topbar;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View clickView;

  public MainActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // Found once and used both for the field cast and for the click listener.
    view = finder.findRequiredView(source, R.id.imgbtn_map, "field 'imgbtnMap' and method 'onClick'");
    target.imgbtnMap = finder.castView(view, R.id.imgbtn_map, "field 'imgbtnMap'", ImageButton.class);
    clickView = view;
    // The debouncing listener forwards taps to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.list = null;
    target.imgbtnMap = null;

    // Removing the listener drops the listener's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
