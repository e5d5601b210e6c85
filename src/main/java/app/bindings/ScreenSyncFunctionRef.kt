/*
 * File-private suspending adapter that forwards NavigationParams unchanged to navigateTo on the
 * app.navigation4 Navigator.
 */
package app.bindings

import navigation.NavigationParams
import app.navigation4.Navigator

private class ScreenSyncFunctionRef(private val receiver: Navigator) : suspend (NavigationParams) -> Unit {
    override suspend fun invoke(p1: NavigationParams) = receiver.navigateTo(p1)
}
