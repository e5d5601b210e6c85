package E5;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/** Stand-in for Material's MaterialThemeOverlay under its short name: {@code a} wraps a context in the theme overlay its attributes name, handing on to the served class. */
public final class a_2 {
  private a_2() {
  }

  public static Context a(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    return MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes);
  }
}
