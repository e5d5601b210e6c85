/*
 * Edge helper for a sheet against the parent's right edge, where positions are measured from the
 * sheet's left edge up to sheet.u. The hidden, inner and minimum offsets all equal u, the maximum
 * offset is u minus t minus w clamped at 0, and every margin read or write uses rightMargin.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EndEdgeHelper extends EdgeHelper {

  public final SideSheetBehavior<? extends View> sheet;

  public EndEdgeHelper(SideSheetBehavior<? extends View> sheetBehavior) {
    this.sheet = sheetBehavior;
  }

  @Override
  public int getHiddenOffset() {
    // Hidden offset is the parent width for this edge.
    return sheet.u;
  }

  @Override
  public int getInnerOffset() {
    return sheet.u;
  }

  @Override
  public int getMaxOffset() {
    // For example, u=1080, t=300 and w=20 give 760; a sum that would go negative is clamped to 0.
    int range = sheet.u - sheet.t - sheet.w;
    return Math.max(0, range);
  }

  @Override
  public int getMinOffset() {
    return sheet.u;
  }

  @Override
  public float calculateFraction(int newState) {
    // Returns 0 when newState equals u and 1 when it equals getMaxOffset(); with u=1080 and a
    // maximum of 760, a newState of 920 gives 0.5.
    return ((float) sheet.u - newState) / ((float) sheet.u - getMaxOffset());
  }

  @Override
  public int getParentEdge(CoordinatorLayout coordinatorLayout) {
    return coordinatorLayout.getRight();
  }

  @Override
  public <V extends View> int getViewEdge(V view) {
    return view.getLeft() - sheet.w;
  }

  @Override
  public int getMarginStart(ViewGroup.MarginLayoutParams params) {
    return params.rightMargin;
  }

  @Override
  public void setMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
    params.rightMargin = margin;
  }

  @Override
  public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
    return params.rightMargin;
  }

  @Override
  public void applyMargin(ViewGroup.MarginLayoutParams params, int newValue, int outerEdge) {
    // The margin is written only when newValue is at most u, and it becomes u minus newValue;
    // outerEdge is not used on this side.
    if (newValue <= sheet.u) {
      params.rightMargin = sheet.u - newValue;
    }
  }

  @Override
  public boolean isPastThreshold(View child) {
    // True when the left edge lies beyond the integer midpoint of u and the maximum offset, for
    // example above 920 for u=1080 and a maximum of 760.
    return child.getLeft() > (sheet.u + getMaxOffset()) / 2;
  }

  @Override
  public boolean isFastFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity)
                    && Math.abs(xVelocity) > 500;
  }

  @Override
  public boolean isDraggedFarEnough(View child, float xVelocity) {
    // Projects the right edge forward by velocity times sheet.s and compares the magnitude of the
    // result with 0.5.
    return Math.abs(child.getRight() + sheet.s * xVelocity)
            > 0.5f;
  }

  @Override
  public boolean isFlingingOutward(float xVelocity) {
    // Only leftward (negative) velocity returns true here, the opposite of StartEdgeHelper.
    return xVelocity < 0f;
  }

  @Override
  public int getDirection() {
    return 0;
  }

}
