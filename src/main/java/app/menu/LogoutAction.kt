/*
 * No-argument callable that launches the ActivityScreens.profileActivity flow through the view
 * model's tipConfig.
 */
package app.menu

import app.core.ActivityScreens

class LogoutAction(private val viewModel: MenuViewModel) : ()->Unit {
    override fun invoke() {
        viewModel.config.tipConfig.launchFlow(ActivityScreens.profileActivity, null)
    }
}
