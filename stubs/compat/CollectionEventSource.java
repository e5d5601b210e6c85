package compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's ViewCompat under the name widget/layout's ViewOffsetHelper reads:
 * {@code viewStates} is its map of each view's property animator.
 */
public final class CollectionEventSource {
  public static final WeakHashMap<View, ViewPropertyState> viewStates = new WeakHashMap<>();

  private CollectionEventSource() {
  }
}
