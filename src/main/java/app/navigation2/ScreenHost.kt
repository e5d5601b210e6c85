/*
 * Base of the screen interfaces: one suspending navigation call, params optional.
 */
package app.navigation2

import navigation.NavigationParams

interface ScreenHost {
    suspend fun navigateTo(params: NavigationParams?)

}
