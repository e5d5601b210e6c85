package app.ui.common

/**
 * The states that BaseViewModel.setViewState takes: 0 loading, 1 success, 2 error, 3 empty.
 */
object ViewState {
    const val Authenticated = 1
    const val Empty = 3
}
