package app.ui.components2

/**
 * When pulsing stops, the value snaps to 1 so the badge is fully opaque again.
 */
suspend fun BadgePulseAnimation(isPulsing: Boolean, animatable: y.d_2<Float, y.p_2>) {
    if (!isPulsing) {
        animatable.e(1.0f)
        return
    }
    // Fades between 0.1 and 1 forever, 500 ms each way
    while (true) {
        animatable.c(0.1f, y.n_2.d(500, 0, null, 6))
        animatable.c(1.0f, y.n_2.d(500, 0, null, 6))
    }
}
