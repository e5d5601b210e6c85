package u5;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Stand-in for Material's MaterialAttributes under its short name: {@code b} resolves a boolean theme attribute, handing on to the served class. */
public final class b_2 {
  private b_2() {
  }

  public static boolean b(Context context, int attributeResId, boolean defaultValue) {
    return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
  }
}
