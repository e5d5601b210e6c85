/*
 * Implements Z.Q_2 with an a() that does nothing when called.
 */
package app.ui.components2

class EmptyCallback2 : Z.Q_2 {
    override fun a() {
    }
}
