package V1;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for androidx's ViewDragHelper under the short name the side sheet calls, handing on to
 * the served class: {@code f()} continues a settle, {@code a} starts one.
 */
public final class c_2 {
  public final ViewDragHelper helper;

  public c_2(ViewDragHelper helper) {
    this.helper = helper;
  }

  /** Starts settling [child] at (left, top): the captured view when released, else a smooth slide. */
  public boolean a(View child, int left, int top, boolean released) {
    return released ? helper.settleCapturedViewAt(left, top) : helper.smoothSlideViewTo(child, left, top);
  }

  /** Moves a settling view one step; true while it is still settling. */
  public boolean f() {
    return helper.continueSettling(true);
  }
}
