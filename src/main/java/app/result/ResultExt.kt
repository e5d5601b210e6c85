package app.result

/** Runs block with the data of a success and hands the result on unchanged. */
inline fun <T> Result<T>.ifSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** The data of a success, else null. */
fun <T> Result<T>.successDataOrNull(): T? = (this as? Result.Success)?.data
