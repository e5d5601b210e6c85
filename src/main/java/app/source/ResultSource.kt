package app.source

import app.result.Outcome
import app.result.Result
import domain.form.DomainFields

interface ResultSource {

    /**
     * @return the [Result].
     */
    fun getResult(): Result<*>

    val loadingState: Outcome.Empty

    /**
     * Makes a request for the given [fields].
     *
     * @param fields the request data
     */
    fun requestFor(fields: DomainFields): Outcome.Empty

}
