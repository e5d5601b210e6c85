package app.init

import activitytracking.ActivityContextHolder

/**
 * Carries the activity context holder as init configuration.
 */
class InitConfigHolder(val config: ActivityContextHolder)
