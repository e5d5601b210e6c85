/*
 * Abstract strategy for one side of a side sheet. It supplies the offsets, margin access and drag
 * or fling tests that differ between sheets placed against the parent's left and right edges.
 * StartEdgeHelper works from left positions and leftMargin, while EndEdgeHelper works from sheet.u
 * and rightMargin. Their getDirection results are 1 and 0 respectively, and MarginAnimatorListener
 * writes margins through setMarginStart of the helper held in behavior.i.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class EdgeHelper {

  public abstract int getHiddenOffset();
  public abstract int getInnerOffset();
  public abstract int getMaxOffset();
  public abstract int getMinOffset();
  public abstract float calculateFraction(int newState);
  public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);
  public abstract <V extends View> int getViewEdge(V view);
  public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);
  public abstract void setMarginStart(ViewGroup.MarginLayoutParams params, int margin);
  public abstract int getMarginEnd(ViewGroup.MarginLayoutParams params);
  public abstract void applyMargin(ViewGroup.MarginLayoutParams params, int newValue, int outerEdge);
  public abstract boolean isPastThreshold(View child);
  public abstract boolean isFastFling(float xVelocity, float yVelocity);
  public abstract boolean isDraggedFarEnough(View child, float xVelocity);
  public abstract boolean isFlingingOutward(float xVelocity);
  public abstract int getDirection();
}
