package app.network

import java.io.IOException

/** A call that failed because the device has no connection; shown with its own message (`toUiText`). */
class NoInternetException : IOException()
