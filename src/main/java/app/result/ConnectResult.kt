package app.result

import exception.ApiException

/** How a connect ended: the error that came with it, or null. */
class ConnectResult(val error: ApiException?)
