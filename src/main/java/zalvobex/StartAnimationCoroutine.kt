/*
 * Delegates to the view model's short waiting screen animation.
 */
package zalvobex

internal suspend fun startAnimationCoroutine(viewModel: ZalvoBexViewModel) {
    viewModel.animateShortWaitingScreen()
}
