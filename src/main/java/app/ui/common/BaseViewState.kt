package app.ui.common

/**
 * The view states a view model hands to [BaseViewModel.setViewState]: loading shown (0) and
 * loading over with content (1), the base's own numbering.
 */
object BaseViewState {
    const val SHOW_LOADING = 0
    const val HIDE_LOADING = 1
}
