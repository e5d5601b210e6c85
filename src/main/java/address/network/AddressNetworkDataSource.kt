/*
 * Turns the three address endpoints into domain results. Each method runs its request through the
 * ApiClient's execute and then switches on the returned NetworkResult. A success body is mapped
 * into domain address types, an HTTP error goes through toAppError, and other outcomes become a
 * fixed AppError message. A success whose body or list is missing is reported as an error, not as
 * an empty result.
 */
package address.network

import app.core.ApiClient
import app.core.NetworkResult
import app.di.modules.ContentSwitchLambda
import app.domain.address.AddressSource
import app.domain.address.DomainAddressList
import app.domain.address.DomainAddressSuggestion
import app.domain.address.DomainAddressSuggestionList
import app.network.toAppError
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError
import kotlin.coroutines.cancellation.CancellationException

class AddressNetworkDataSource(
    val service: ApiClient<AddressApi>,
) {

    /**
     * Reverse geocodes one coordinate into a list of addresses; a null limit leaves that query
     * parameter unset. Any non-HTTP failure, cancellation included, falls into the else branch and
     * becomes the generic fetch error.
     */
    suspend fun fetchAddresses(
        lang: String,
        lat: Double,
        lng: Double,
        limit: Int?,
    ): Result<DomainAddressList> {
        return service.execute {
            service.api.reverseGeocode(
                lang = lang,
                lat = lat,
                lon = lng,
                limit = limit?.toString(),
            )
        }.let {
            when (it) {
                is NetworkResult.Success -> {
                    // A null body or null results list hits the return inside the elvis, which
                    // leaves the whole function early with an error. A missing description becomes
                    // an empty string and a missing isPlusCode becomes false. The source string is
                    // copied through unmapped, unlike in the suggestion search.
                    Result.SuccessResult(
                        it.data?.let { data ->
                            data.results?.let { results ->
                                DomainAddressList(
                                    source = data.source,
                                    suggestions = ArrayList(results.map { addData ->
                                        DomainAddress(
                                            description = addData.description.orEmpty(),
                                            coordinates = ContentSwitchLambda.toCoordinates(addData.coordinates),
                                            types = addData.locationTypes,
                                            isPlusCode = addData.isPlusCode ?: false,
                                        )
                                    }),
                                )
                            }
                        } ?: return Result.ErrorResult(
                            error = AppError("network error - unexpected null response body")
                        )
                    )
                }
                is NetworkResult.HttpError -> Result.ErrorResult(toAppError(it.error))
                else -> Result.ErrorResult(AppError("network error - unable to fetch addresses"))
            }
        }
    }

    /**
     * Searches suggestions for free text within countryCodes; the optional coordinate is passed on
     * unchanged.
     */
    suspend fun fetchAddressSuggestions(
        search: String,
        lang: String,
        countryCodes: String,
        lat: Double?,
        lng: Double?,
    ): Result<DomainAddressSuggestionList> {
        return service.execute {
            service.api.getSuggestions(
                search = search,
                lang = lang,
                restrictInCountryCode = countryCodes,
                lat = lat,
                lon = lng,
            )
        }.let { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // list is null when either the body or its suggestions are null, which leads
                    // to the error branch below. Because blank and null ids are filtered out
                    // first, orEmpty never changes a kept id; ids "a", " " and null leave only the
                    // "a" suggestion. Only the source value "google" maps to AddressSource.GOOGLE,
                    // and any other value, or null, gives a null source.
                    val list = result.data?.let { data ->
                        data.suggestions?.let { suggestions ->
                            DomainAddressSuggestionList(
                                suggestions = suggestions
                                    .filter { suggestion -> // ignore null or blank ids
                                        suggestion.id?.let { id -> id.isNotBlank() } ?: false
                                    }
                                    .map { suggestion ->
                                        DomainAddressSuggestion(
                                            id = suggestion.id.orEmpty(),
                                            address = DomainAddress(
                                                description = suggestion.description.orEmpty(),
                                                coordinates = ContentSwitchLambda.toCoordinates(
                                                    suggestion.info?.coordinates
                                                ),
                                                types = suggestion.locationTypes,
                                                dispatchAddressId = suggestion.dispatchAddressId,
                                            ),
                                        )
                                    },
                                source = when (data.source) {
                                    "google" -> AddressSource.GOOGLE
                                    else -> null
                                },
                            )
                        }
                    }
                    if (list != null) {
                        Result.SuccessResult(list)
                    } else {
                        Result.ErrorResult(AppError("network error - unexpected null response body"))
                    }
                }

                is NetworkResult.HttpError -> Result.ErrorResult(toAppError(result.error))

                is NetworkResult.ExceptionError -> when (result.exception) {
                    // A cancelled search yields an empty list instead of an error
                    is CancellationException -> Result.SuccessResult(
                        DomainAddressSuggestionList()
                    )
                    else -> Result.ErrorResult(AppError("network error - unable to fetch suggestions"))
                }
            }
        }
    }

    /**
     * Looks up one suggestion by id. Unlike the search, a cancellation here lands in the else
     * branch and is returned as an error rather than an empty result.
     */
    suspend fun fetchAddressSuggestionDetails(
        id: String,
        lang: String,
    ): Result<DomainAddress> {
        return service.execute { service.api.getSuggestionDetails(suggestionId = id, lang = lang) }.let {
            when (it) {
                is NetworkResult.Success -> {
                    val error = Result.ErrorResult(
                        error = AppError("network error - unexpected null response body")
                    )

                    // Only description, coordinates and types are passed, so dispatchAddressId and
                    // isPlusCode are not filled in from this response. A null body yields the
                    // error built above.
                    it.data?.let { data ->
                        Result.SuccessResult(
                            DomainAddress(
                                description = data.description.orEmpty(),
                                coordinates = ContentSwitchLambda.toCoordinates(data.coordinates),
                                types = data.locationTypes,
                            )
                        )
                    } ?: error
                }

                is NetworkResult.HttpError -> Result.ErrorResult(toAppError(it.error))
                else -> Result.ErrorResult(AppError("network error - unable to fetch suggestion details"))
            }
        }
    }
}
