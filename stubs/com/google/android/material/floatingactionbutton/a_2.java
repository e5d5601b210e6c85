package com.google.android.material.floatingactionbutton;

/**
 * Stand-in for Material's internal FAB visibility listener under the short name the app's show
 * and hide animator listeners (app/fab) hold; they call none of its members.
 */
public interface a_2 {
}
