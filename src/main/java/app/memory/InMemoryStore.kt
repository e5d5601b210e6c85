package app.memory

import app.domain.common.DataSource
import error.AppError
import app.result.Outcome
import app.result.Result

/**
 * Holds at most one value; submitting replaces it and load() drops it, with no history kept.
 */
class InMemoryStore<T> : DataSource<T> {

    private var value: T? = null

    override fun load(): Outcome.Empty {
        this.value = null
        return Outcome.Empty
    }

    override fun submit(value: T): Outcome.Empty {
        this.value = value
        return Outcome.Empty
    }

    override fun observe(): Result<out T> {
        val current = value
        // Null and "never submitted" look the same here, so observing after clear also gives the
        // error result.
        return if(current != null){

            Result.SuccessResult(current)
        }else{
            Result.ErrorResult(
                AppError(
                    message = "No in memory data found."
                )
            )
        }
    }

}
