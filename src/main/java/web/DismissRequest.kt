/*
 * A no-argument callback that asks its web view model to dismiss.
 */
package web

class DismissRequest(private val viewModel: WebViewModel) : () -> Unit {

    /**
     * Invokes the function.
     */
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
