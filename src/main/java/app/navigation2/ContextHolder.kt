package app.navigation2

import activitytracking.ActivityContextHolder

/**
 * Holder that only carries the activity context provider for whoever receives it.
 */
internal class ContextHolder(
    val contextProvider: ActivityContextHolder
)
