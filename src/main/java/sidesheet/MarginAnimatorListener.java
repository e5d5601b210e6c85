package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.animation.AnimationUtils;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View view;
  public final SideSheetBehavior behavior;

  public MarginAnimatorListener(
          SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int marginStart, View view) {
    this.behavior = sideSheetBehavior;
    this.params = marginLayoutParams;
    this.startMargin = marginStart;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    EdgeHelper sideSheetHelper = behavior.i;
    // Each frame passes startMargin, 0 and the animated fraction to AnimationUtils.lerp and writes the result
    // through the edge helper, so the matching side's margin changes.
    sideSheetHelper.setMarginStart(
            params,
            AnimationUtils.lerp(
                    startMargin,
                    0,
                    animator.getAnimatedFraction()));
    // Margin changes take effect only after a new layout pass.
    view.requestLayout();
  }
}
