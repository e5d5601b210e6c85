/* Stand-in for Compose UI's geometry Rect under the name the autofill node keeps it by (app.focus.FocusTarget). */
package app.geometry

/** A laid-out field's bounds in the window; its callers only test whether it is set. */
class Bounds
