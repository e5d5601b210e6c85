package app.init

import activitytracking.ActivityContextHolder
import sdk.SdkRegistry

/**
 * Carries the activity context holder as init configuration.
 */
class InitConfigHolder(val config: ActivityContextHolder) {

    /**
     * Starts the remote logging SDK's default core, which the remote logger registers its logs
     * feature on.
     */
    operator fun invoke() {
        SdkRegistry.getInstance(null)
    }
}
