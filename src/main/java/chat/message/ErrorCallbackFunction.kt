package chat.message

import exception.ApiException

/** What a call that answers only its failure (or none) tells its caller: the error, null on success. */
fun interface ErrorCallbackFunction : (ApiException?) -> Unit
