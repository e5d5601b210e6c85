/*
 * Fetches address suggestions from the network data source and biases them by the device's
 * coordinates when any can be found. It first asks the location fetcher for a fresh location. Only
 * if that gives nothing does it fall back to the current-coordinates source, with fallback
 * disabled. If both fail, the request goes out without latitude and longitude. The device's
 * default language is sent along with the query and country codes.
 */
package app.address2

import address.network.AddressNetworkDataSource
import app.domain.address.DomainAddressSuggestionList
import app.domain.address.DomainCoordinates
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.result.Result
import domain.location.fetch.LocationFetcher
import error.AppError
import java.util.Locale
import location.state.LocationResult

internal class FetchAddressSuggestionsUseCaseImpl constructor(
    private val repository: AddressNetworkDataSource,
    private val fetchCurrentCoordinatesUseCase: CurrentCoordinatesSource,
    private val locationSource: LocationFetcher
): AddressSuggestionsUseCase {

    override suspend fun fetchAddressSuggestions(
        query: String,
        countryCode: String
    ): Result<DomainAddressSuggestionList> {

        // Resolved before the request so that the optional lat and lng arguments below can be
        // filled; null leaves both unset.
        val coordinates = computeLocation()
        // Only the language code, such as "en", is sent as lang, not the full locale with its
        // region.
        val language = Locale.getDefault().language

        return when (val result = repository.fetchAddressSuggestions(search = query, lang = language, countryCodes = countryCode, lat = coordinates?.latitude, lng = coordinates?.longitude) ) {
            is Result.Success -> {
                // The network list is rebuilt as a domain list, keeping both its suggestions and
                // its source.
                return Result.Success(
                    DomainAddressSuggestionList(suggestions = result.data.suggestions, source = result.data.source)
                )
            }
            is Result.Error -> {
                // Every network failure collapses into this one generic AppError, so the data
                // source's own error detail is dropped here.
                return Result.Error(AppError("Something went wrong fetching suggestions"))
            }
        }

    }

    private suspend fun computeLocation(): DomainCoordinates? {

        val eventualUpdatedLocation = locationSource.fetchLocation()

        //use the fetched location when one is available, otherwise null
        val updatedLocation = when (eventualUpdatedLocation) {
            is LocationResult.Location -> eventualUpdatedLocation.coordinates
            is LocationResult.Error, is LocationResult.LocationNotFound -> null
        }

        //if we have the user's updated location we use this, otherwise we use current location
        val eventualLocation = updatedLocation ?: getCurrentLocation()

        return eventualLocation
    }

    private suspend fun getCurrentLocation(): DomainCoordinates? {

        // Error, disabled location and missing permission all map to null, and the suggestions
        // request still proceeds without coordinates.
        return when (val result = fetchCurrentCoordinatesUseCase.fetchCurrentLocationCoordinates(fallbackAllowed = false)) {
            is LocationState.Coordinates -> {
                //location was found successfully

                result.coordinates
            }
            is LocationState.Error,
            is LocationState.LocationDisabled,
            is LocationState.LocationPermissionMissing -> {
                null
            }
        }
    }
}
