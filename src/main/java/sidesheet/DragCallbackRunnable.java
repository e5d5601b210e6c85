/*
 * One step of a side sheet's settle process. It clears the callback's b flag, then calls the
 * callback's a method again with its a value while ViewDragHelper.continueSettling reports more
 * movement. Once settling stops and behavior.p equals 2, it passes that value to behavior.x
 * instead.
 */
package sidesheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DragCallbackRunnable implements Runnable {
  public final SideSheetBehavior.d_2 callback;

  public DragCallbackRunnable(
          SideSheetBehavior.d_2 settleCallback) {
    this.callback = settleCallback;
  }

  @Override
  public final void run() {
    SideSheetBehavior.d_2 settleCallback = callback;
    settleCallback.b = false;
    SideSheetBehavior behavior = settleCallback.this$0;
    ViewDragHelper dragHelper = behavior.q;
    // keep going while the drag helper is still settling the view
    if (dragHelper != null && dragHelper.continueSettling(true)) {
      settleCallback.a(settleCallback.a);
    } else if (behavior.p == 2) {
      behavior.x(settleCallback.a);
    }
  }
}
