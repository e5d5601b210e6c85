package P1;

import android.view.View;

/** Stand-in for AndroidX core's AccessibilityViewCommand under its short name: {@code a} performs it on a view. */
public interface y_2 {
  boolean a(View view);
}
