/*
 * Edge helper for a sheet against the parent's left edge. Its offsets run from minus t minus w up
 * to v plus w, clamped at 0, and every margin read or write uses leftMargin.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StartEdgeHelper extends EdgeHelper {

  public final SideSheetBehavior<? extends View> sheet;

  public StartEdgeHelper(SideSheetBehavior<? extends View> sheetBehavior) {
    sheet = sheetBehavior;
  }

  @Override
  public int getHiddenOffset() {
    return -sheet.t;
  }

  @Override
  public int getInnerOffset() {
    return sheet.w;
  }

  @Override
  public int getMaxOffset() {
    // For example, v=300 and w=20 give 320; a negative sum is clamped to 0.
    int range = sheet.v + sheet.w;
    return Math.max(0, range);
  }

  @Override
  public int getMinOffset() {
    // For example, t=300 and w=20 give -320.
    return -sheet.t - sheet.w;
  }

  @Override
  public float calculateFraction(int newState) {
    float offset = getMinOffset();
    // Gives the linear position between the minimum and maximum offsets; with a minimum of -320
    // and a maximum of 320, a newState of 0 gives 0.5.
    return (newState - offset) / ((float) (getMaxOffset() - offset));
  }

  @Override
  public int getParentEdge(CoordinatorLayout coordinatorLayout) {
    return coordinatorLayout.getLeft();
  }

  @Override
  public <V extends View> int getViewEdge(V view) {
    // Adds w to the right edge, mirroring EndEdgeHelper, which subtracts w from the left edge.
    return view.getRight() + sheet.w;
  }

  @Override
  public int getMarginStart(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public void setMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
    params.leftMargin = margin;
  }

  @Override
  public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public void applyMargin(ViewGroup.MarginLayoutParams params, int newValue, int outerEdge) {
    // Unlike EndEdgeHelper, this side writes outerEdge itself as the margin, while the guard still
    // compares newValue against sheet.u.
    if (newValue <= sheet.u) {
      params.leftMargin = outerEdge;
    }
  }

  @Override
  public boolean isPastThreshold(View child) {
    // The threshold is half the span between the offsets; a minimum of -320 and a maximum of 320
    // give 320, so a right edge below 320 counts as past it.
    return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
  }

  @Override
  public boolean isFastFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity)
                    && Math.abs(xVelocity) > 500;
  }

  @Override
  public boolean isDraggedFarEnough(View child, float xVelocity) {
    // Projects the left edge forward by velocity times sheet.s and compares the magnitude of the
    // result with 0.5.
    return Math.abs(child.getLeft() + sheet.s * xVelocity)
            > 0.5f;
  }

  @Override
  public boolean isFlingingOutward(float xVelocity) {
    // Only rightward (positive) velocity returns true here.
    return xVelocity > 0f;
  }

  @Override
  public int getDirection() {
    return 1;
  }

}
