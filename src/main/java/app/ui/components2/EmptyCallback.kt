package app.ui.components2

// Disposal callback that has nothing to release
class EmptyCallback : Z.Q_2 {
    /**
     * Intentionally empty; there is nothing to clean up.
     */
    override fun a() {
    }
}
