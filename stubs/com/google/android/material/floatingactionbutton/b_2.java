package com.google.android.material.floatingactionbutton;

/**
 * Stand-in for Material's internal floating action button implementation under the short name
 * the app's FAB classes (app/fab) extend and hold; they call none of its members.
 */
public class b_2 {
}
