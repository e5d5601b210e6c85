package app.screens.caltarix

/**
 * Order matters: the result handler is told of the skip and the skip callback runs before the
 * screen is dismissed. The result handler is the form's seen saver, the skip callback its confirm
 * callback, and the screen is dismissed through its close callback, as a sent form is.
 */
internal suspend fun BaseRequestViewModel.requestSkip() {
        analytics?.process(true)
        flow?.invoke()
        onStop()
    }
