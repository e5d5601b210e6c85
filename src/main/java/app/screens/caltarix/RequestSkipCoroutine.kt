package app.screens.caltarix

/**
 * Order matters: the result handler is told of the skip and the skip callback runs before the
 * screen is dismissed.
 */
internal suspend fun BaseRequestViewModel.requestSkip() {
        resultHandler?.process(true)
        skipCallback?.invoke()
        requestDismiss()
    }
