/*
 * Deferred state change for a side sheet. When run, it reads the view from the behavior's
 * reference x and, if that view is present, calls behavior.z with the stored state and false.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
  public final int state;
  public final SideSheetBehavior behavior;

  public SettleRunnable(SideSheetBehavior sideSheetBehavior, int state) {
    this.behavior = sideSheetBehavior;
    this.state = state;
  }

  @Override
  public final void run() {
    SideSheetBehavior sideSheetBehavior = behavior;
    View viewRef = (View) sideSheetBehavior.x.get();
    // A null view makes the run do nothing.
    if (viewRef != null) {
      sideSheetBehavior.z(viewRef, state, false);
    }
  }
}
