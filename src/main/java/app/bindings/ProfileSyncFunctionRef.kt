/*
 * File-private suspending adapter passing NavigationParams unchanged to FinishableView.navigateTo,
 * for callers expecting a function value.
 */
package app.bindings

import app.navigation.FinishableView
import navigation.NavigationParams

private class ProfileSyncFunctionRef(private val receiver: FinishableView) : suspend (NavigationParams) -> Unit {
    override suspend fun invoke(p1: NavigationParams) = receiver.navigateTo(p1)
}
