package channel2

/** Told the outcome of a send: the result it gave, or its failure. */
interface SendResultCallback {
    fun onEvent(result: SendResult)
}
