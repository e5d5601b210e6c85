package sidesheet;

import P1.y_2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ViewClickHandler implements y_2 {
  public final int state;
  public final SideSheetBehavior behavior;

  public ViewClickHandler(SideSheetBehavior sideSheetBehavior, int state) {
    this.behavior = sideSheetBehavior;
    this.state = state;
  }

  @Override
  public final boolean a(View view) {
    behavior.w(state);
    return true;
  }
}
