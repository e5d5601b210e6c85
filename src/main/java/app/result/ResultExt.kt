package app.result

/** Runs block with the data of a success and hands the result on unchanged. */
inline fun <T> Result<T>.ifSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Runs block when the outcome is a success (empty) and hands it on unchanged. */
inline fun Outcome.onSuccess(block: () -> Unit): Outcome {
    if (this is Outcome.Empty) block()
    return this
}

/** The data of a success, else null. */
fun <T> Result<T>.successDataOrNull(): T? = (this as? Result.Success)?.data
