package app.ui.common

/**
 * The states that BaseViewModel.setViewState takes: 0 loading, 1 success, 2 error, 3 empty.
 */
object ViewState {
    const val Loading = 0
    const val Complete = 1
    const val Error = 2
    const val Authenticated = 1
    const val Empty = 3
}
