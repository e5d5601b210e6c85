package app.navigation2

import params.NavigationParams

/**
 * Common base for screens that can be sent a set of navigation parameters.
 */
interface ScreenHost {
    suspend fun navigateTo(params: NavigationParams)

}
