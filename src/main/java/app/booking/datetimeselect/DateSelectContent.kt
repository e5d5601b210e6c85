package app.booking.datetimeselect

import androidx.compose.runtime.Composer

/**
 * Content lambda that shows the date and time selection screen for the fragment's view model.
 */
class DateSelectContent(
    private val fragment: BaseDateTimeDialogFragment<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when flags show no change; otherwise re-renders with the fragment's
        // current view model.
        if ((changed and 3) != 2 || !composer.skipping) {
            PrebookingDateTimeSelectionScreen(fragment.viewModel)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
