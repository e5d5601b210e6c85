/*
 * Ignores the thrown error and shows a MenuItem whose callback asks the view model to retry.
 */
package app.members.ui

import androidx.compose.runtime.Composer
import app.attachments.MenuItem

class ErrorContent(
    private val viewModel: BaseMembersViewModel,
) : (Throwable, Composer, Int) -> Unit {
    override fun invoke(e: Throwable, composer: Composer, changed: Int) {
        MenuItem { viewModel.retry() }
    }
}
