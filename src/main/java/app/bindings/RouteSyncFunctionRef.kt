/*
 * File-private suspending adapter forwarding NavigationParams to navigateTo on ScreenHost, which
 * is imported here under the alias RouteNavigator.
 */
package app.bindings

import navigation.NavigationParams
import app.navigation2.ScreenHost as RouteNavigator

private class RouteSyncFunctionRef(private val receiver: RouteNavigator) : suspend (NavigationParams) -> Unit {
    override suspend fun invoke(p1: NavigationParams) = receiver.navigateTo(p1)
}
