package u5;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Stand-in for Material's MaterialResources under its short name: {@code c} reads a dimension in pixels, handing on to the served class. */
public final class c_2 {
  private c_2() {
  }

  public static int c(Context context, TypedArray attributes, int index, int defaultValue) {
    return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
  }
}
