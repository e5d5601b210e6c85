/*
 * A final b_2 subclass that declares no members, so all of its behavior is inherited.
 */
package app.fab;

public final class FabImpl extends com.google.android.material.floatingactionbutton.b_2 {
}
