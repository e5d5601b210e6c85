package app.usecase

/** A use case that is handed a value to act on, such as a flag to store. */
interface ValueUseCase<T> {
    suspend fun process(result: T)
}
