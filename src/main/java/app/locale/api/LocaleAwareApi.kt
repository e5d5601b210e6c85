package app.locale.api

import address.network.AddressNetworkDataSource
import app.menu.SemanticsOrRequestLambda
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError

import java.util.Locale

// Holds an AddressNetworkDataSource, or a default delegate when built without arguments
class LocaleAwareApi private constructor(
    private val delegate: Any
) {
    /**
     * Upcast so both public constructors share the private one.
     */
    constructor(delegate: AddressNetworkDataSource) : this(delegate as Any)

    /**
     * Builds with SemanticsOrRequestLambda(1) instead of an AddressNetworkDataSource.
     */
    constructor() : this(SemanticsOrRequestLambda(1))

    /**
     * Wraps the API call with locale information
     */
    suspend fun fetchWithLocale(query: String): Result<DomainAddress> {
        // Only the language part of the default locale is sent.
        val locale = Locale.getDefault().language
        return (delegate as? AddressNetworkDataSource)?.fetchAddressSuggestionDetails(query, locale)
            ?: Result.ErrorResult(AppError("no address data source to fetch suggestion details"))
    }
}
