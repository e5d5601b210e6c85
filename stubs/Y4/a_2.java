package Y4;

import com.google.android.material.R;

/** Stand-in for Material's styleable arrays under their short names: {@code z} is MaterialTextAppearance, {@code A} MaterialTextView (the served library's). */
public final class a_2 {
  public static final int[] z = R.styleable.MaterialTextAppearance;
  public static final int[] A = R.styleable.MaterialTextView;

  private a_2() {
  }
}
