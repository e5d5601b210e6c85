package app.lifecycle

/**
 * Whether the lifecycle it follows is started: StartStopObserver sets [isStarted] from ON_START
 * until ON_STOP.
 */
class StartedStateTracker {
    @JvmField
    var isStarted: Boolean = false
}
