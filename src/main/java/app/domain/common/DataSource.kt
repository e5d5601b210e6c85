/*
 * Generic contract to load, submit and observe a single value of type T.
 */
package app.domain.common

import app.result.Outcome
import app.result.Result

interface DataSource<T> {

    fun load(): Outcome.Empty

    fun submit(value: T): Outcome.Empty

    fun observe(): Result<T>

}
