package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import sidesheet.DragCallbackRunnable;
import sidesheet.EdgeHelper;
import sidesheet.EndEdgeHelper;

/**
 * Stand-in for Material's side sheet behaviour (Material 1.4.0, the one served here, has none),
 * under the short member names the project's side sheet helpers (sidesheet/) call: {@code i} the
 * edge helper, {@code p} the state, {@code q} the drag helper, {@code s} the hide friction,
 * {@code t} the sheet's width, {@code u} the parent's width, {@code v} the parent's inner edge,
 * {@code w} the inner margin, {@code x} the sheet view; {@code w(int)} sets the state,
 * {@code x(int)} records it, {@code z} moves the sheet to a state's offset. The sheet sits at the
 * end edge; no drag is tracked, so {@code q} stays null unless a caller hands one in.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
  public static final int STATE_DRAGGING = 1;
  public static final int STATE_SETTLING = 2;
  public static final int STATE_EXPANDED = 3;
  public static final int STATE_HIDDEN = 5;

  public EdgeHelper i = new EndEdgeHelper(this);
  public int p = STATE_HIDDEN;
  public ViewDragHelper q;
  public float s = 0.1f;
  public int t;
  public int u;
  public int v;
  public int w;
  public WeakReference<V> x;
  public final d_2 settling = new d_2();

  @Override
  public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
    if (x == null) {
      x = new WeakReference<>(child);
    }
    parent.onLayoutChild(child, layoutDirection);
    t = child.getWidth();
    u = parent.getWidth();
    v = parent.getPaddingLeft();
    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      w = i.getMarginEnd((ViewGroup.MarginLayoutParams) child.getLayoutParams());
    }
    ViewCompat.offsetLeftAndRight(child, offsetFor(p == STATE_EXPANDED ? STATE_EXPANDED : STATE_HIDDEN) - child.getLeft());
    return true;
  }

  /** Sets the state: records it while no sheet is laid out, else moves the sheet there. */
  public void w(int state) {
    if (state == STATE_DRAGGING || state == STATE_SETTLING) {
      throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
    V view = x == null ? null : x.get();
    if (view == null) {
      x(state);
    } else {
      z(view, state, false);
    }
  }

  /** Records the state. */
  public void x(int state) {
    p = state;
  }

  /** Moves [child] to [state]'s offset, settling through the drag helper when there is one. */
  public void z(View child, int state, boolean releasing) {
    int left = offsetFor(state);
    if (q != null && (releasing ? q.settleCapturedViewAt(left, child.getTop()) : q.smoothSlideViewTo(child, left, child.getTop()))) {
      x(STATE_SETTLING);
      settling.a(state);
    } else {
      ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
      x(state);
    }
  }

  private int offsetFor(int state) {
    if (state == STATE_EXPANDED) {
      return i.getMaxOffset();
    }
    if (state == STATE_HIDDEN) {
      return i.getMinOffset();
    }
    throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
  }

  /** Follows a settle to its target state {@code a}; {@code b} says a step is posted. */
  public final class d_2 {
    public int a;
    public boolean b;
    public final SideSheetBehavior this$0 = SideSheetBehavior.this;

    public void a(int targetState) {
      V view = x == null ? null : x.get();
      if (view == null) {
        return;
      }
      a = targetState;
      if (!b) {
        ViewCompat.postOnAnimation(view, new DragCallbackRunnable(this));
        b = true;
      }
    }
  }
}
