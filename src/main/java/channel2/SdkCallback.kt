package channel2

import exception.ApiException

/** What the SDK's init reports to the one who started it: done, cancelled, or failed. */
interface SdkCallback {
    fun onSuccess()

    fun onCancelled()

    fun onError(exception: ApiException)
}
