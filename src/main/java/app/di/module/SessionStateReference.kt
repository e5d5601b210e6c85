/*
 * When invoked as a function, forwards navigation params, which may be null, to the ScreenHost.
 */
package app.di.module

import navigation.NavigationParams
import app.navigation2.ScreenHost

class SessionStateReference(private val receiver: ScreenHost) {
  suspend operator fun invoke(params: NavigationParams?) = receiver.navigateTo(params)
}
