package app.result

/** Takes the result of a chat request once it is known. */
interface ResultConsumer {
    fun onResult(e: RequestResult)
}
