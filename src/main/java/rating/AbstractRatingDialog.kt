/*
 * Shows the rating prompt as a confirmation dialog and routes each button to the view model. The
 * first button records acceptance, the second only dismisses, and the third records refusal. Every
 * path ends in dismiss(), so onDismiss also reports onRatingDismissed after the button's own
 * handler.
 */
package rating

import app.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.dialog.ConfirmationDialog
import app.ui.common.BaseThemedFragment

internal abstract class AbstractRatingDialog<T : PlayStoreRatingViewModel>(
    viewModelJavaClass: Class<T>,
) :
    BaseThemedFragment<T>(viewModelJavaClass) {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * Dismiss when the dialog could not be built
         */
        val dialog = ConfirmationDialog(
            context = context,
            title = getString(R.string.rating_title),
            ctaText = getString(R.string.RATING_POSITIVE_BUTTON_TXT),
            description = getString(2131951679),
            onCtaClick = {
                viewModel.onPositiveActionSelected()
                dismiss()
            },
            ctaText2 = getString(R.string.rating_negative_title),
            onCtaClick2 = { dismiss() },
            onCtaClick3 = {
                viewModel.onNegativeActionSelected()
                dismiss()
            }
        ).dialog ?: dismiss().run { null }
        // Falls back to the base fragment dialog when ConfirmationDialog gave none, after
        // dismiss() has already been requested.
        return dialog?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * Runs for every dismissal, including those triggered by the button handlers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onRatingDismissed()
        super.onDismiss(dialog)
    }

}
