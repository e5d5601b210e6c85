/*
 * Builds the address autocomplete list for a search term. An empty term gives favourites followed
 * by recents, one or two characters give an empty list, and three or more give server suggestions
 * under a header. Favourites and recents are each cached in a field after a successful fetch, and
 * the cache is reused until a refresh is requested or while it is still null. A failed fetch
 * leaves the cache as it was. A missing optional dependency gives an empty successful result
 * rather than an error.
 */
package helper.addressautocomplete

import address.autocomplete.AddressAutoCompleteAddFavourite
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteFetcher
import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteHeaderType.RECENT_SEARCH
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteItems
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import android.content.Context
import app.address2.AddressSuggestionsUseCase
import app.configuration.ConfigurationRepository
import app.favourites.usecase.FetchFavouritesUseCase
import app.favourites2.DomainFavourites
import app.recents.DomainRecents
import app.recents.usecase.FetchRecentsUseCase
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.favourites.DomainFavouriteType.CUSTOM
import com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME
import com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK
import error.AppError

/**
 * Open so that subclasses can replace buildFavouriteItems; the configuration repository is the
 * only required dependency and supplies the country code for suggestions.
 */
open class DefaultAddressAutoCompleteHelper(
    private val context: Context? = null,
    private val addressRepository: AddressSuggestionsUseCase? = null,
    private val favouritesRepository: FetchFavouritesUseCase? = null,
    private val recentsRepository: FetchRecentsUseCase? = null,
    private val configurationRepository: ConfigurationRepository
) : AddressAutoCompleteFetcher {

    /**
     * Set only after a successful fetch and read when fetchFavouritesAndRecents is called without
     * refresh; a later failed fetch does not clear it.
     */
    private var cachedFavourites: DomainFavourites? = null
    private var cachedRecents: DomainRecents? = null

    override suspend fun fetchItems(
        searchTerm: String,
        refresh: Boolean
    ): Result<AddressAutoCompleteItems> {
        // A length can't be negative, so the else branch covers only the empty term: "ab" gives an
        // empty list, "abc" fetches suggestions and "" shows favourites and recents.
        return when (searchTerm.length) {
            // No results yet as requirements not met
            in 1..2 -> Result.SuccessResult(
                AddressAutoCompleteItems(emptyList(), null)
            ) // 3 chars is the minimum for fetching suggestions
            // Fetch suggestions for at least 3 chars
            in 3..Int.MAX_VALUE -> fetchSuggestions(searchTerm)
            else -> fetchFavouritesAndRecents(refresh) // Fetch favourites and recents
        }
    }

    suspend fun fetchSuggestions(searchTerm: String): Result<AddressAutoCompleteItems> {
        // Either dependency being absent gives an empty success, so callers never see an error for
        // an unconfigured helper.
        if (context == null || addressRepository == null)
            return Result.SuccessResult(AddressAutoCompleteItems(emptyList(), null))

        // A null country code is passed as an empty string; on failure the underlying error is
        // discarded and replaced by a fixed message.
        return when (val suggestions = addressRepository.fetchAddressSuggestions(
            query = searchTerm,
            countryCode = configurationRepository.getCountryCode().orEmpty()
        )) {
            is Result.SuccessResult -> {
                // Suggestions whose address has no description are dropped before mapping.
                val suggestionItems = suggestions.data.suggestions
                    .filter { it.address.description != null }
                    .map { AddressAutoCompleteSuggestion(it.id, it.address) }
                val items = mutableListOf<AddressAutoCompleteItem>().apply {
                    // The header is added only when something survives the filter, so a fully
                    // filtered response yields an empty list that still carries the source.
                    if (suggestionItems.isNotEmpty()) {
                        add(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.SUGGESTIONS))
                        addAll(suggestionItems)
                    }
                }
                Result.SuccessResult(AddressAutoCompleteItems(items, suggestions.data.source))
            }

            is Result.ErrorResult -> Result.ErrorResult(
                AppError("Something went wrong fetching suggestions.")
            )
        }
    }

    /**
     * Favourites always come before recents, and the result is always a success even when both
     * fetches fail.
     */
    suspend fun fetchFavouritesAndRecents(refresh: Boolean): Result<AddressAutoCompleteItems> {
        // Initialise data list
        val data = mutableListOf<AddressAutoCompleteItem>()

        // Fetch favourites and add to data list
        val favouriteItems = if (refresh || cachedFavourites == null) fetchFavourites()
        else buildFavouriteItems(cachedFavourites)
        data.addAll(favouriteItems)

        // Fetch recent addresses and add to data list
        val recentItems = if (refresh || cachedRecents == null) fetchRecents()
        else toRecentItems(cachedRecents)
        data.addAll(recentItems)

        // Map data list to a result
        return Result.SuccessResult(AddressAutoCompleteItems(data, null))
    }

    /**
     * On error the cache keeps its previous value, and building from null still yields a header,
     * home and work placeholders and the add-custom entry.
     */
    suspend fun fetchFavourites(): List<AddressAutoCompleteItem> {
        if (favouritesRepository == null)
            return emptyList()

        // Favourite repository instance
        val favourites = favouritesRepository
            .fetchFavourites()
            .run {
                when (this) {
                    is Result.SuccessResult -> {
                        cachedFavourites = data // Cache retrieved favourites
                        data
                    }
                    is Result.ErrorResult -> null
                }
            }
        // Build out and return favourites
        return buildFavouriteItems(favourites)
    }

    /**
     * Order is header, home, work, custom favourites, then the add-custom entry; for example, a
     * saved home, no work and two customs with one missing an id give five items.
     */
    open fun buildFavouriteItems(
        favourites: DomainFavourites?
    ): List<AddressAutoCompleteItem> {
        return mutableListOf<AddressAutoCompleteItem>().apply {
            // Add favourites header
            add(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.FAVOURITES))
            // Add explicit home and work
            add(toFavouriteItem(favourites?.home, HOME))
            add(toFavouriteItem(favourites?.work, WORK))
            // Add custom favourites
            favourites?.customs?.mapNotNull { favourite ->
                favourite.id?.let { AddressAutoCompleteFavourite(it, favourite) }
            }?.let {
                // Custom favourites without an id are skipped by mapNotNull rather than shown as
                // placeholders.
                addAll(it)
            }
            // Add favourite CTA
            add(AddressAutoCompleteAddFavourite(type = CUSTOM))
        }
    }

    /**
     * Passes 5 to the recents use case; an absent repository gives no recents section at all.
     */
    suspend fun fetchRecents(): List<AddressAutoCompleteItem> {
        if (recentsRepository == null)
            return emptyList()

        // Fetch recent addresses from repository
        val recents = recentsRepository
            .fetchRecents(5)
            .run {
                when (this) {
                    is Result.SuccessResult -> {
                        // Caching only on success lets a failed refresh still fall back to earlier
                        // data on a later non-refresh call.
                        cachedRecents = data // Cache retrieved recents
                        data
                    }

                    is Result.ErrorResult -> null
                }
            }
        // Build out and return recent items
        return toRecentItems(recents)
    }

    companion object {
        /**
         * Keeps the home or work slot always present: a missing favourite or one without an id
         * becomes an add entry of the expected type.
         */
        fun toFavouriteItem(
            favourite: DomainFavourite?, expectedType: DomainFavouriteType
        ) = if (favourite != null && favourite.id != null) {
            AddressAutoCompleteFavourite(favourite.id!!, favourite)
        } else AddressAutoCompleteAddFavourite(type = expectedType)

        /**
         * A null input or a list with no described addresses gives an empty list; otherwise the
         * recent-search header comes before the remaining recents.
         */
        fun toRecentItems(recents: DomainRecents?) =
            mutableListOf<AddressAutoCompleteItem>().apply {
                // Filter out recents without a description and map to recent items
                recents?.recents?.filter {
                    it.address.description != null
                }?.map {
                    AddressAutoCompleteRecent(it.id, it)
                }?.let {
                    // Add recents to list if it isn't empty
                    if (it.isNotEmpty()) {
                        add(AddressAutoCompleteHeader(type = RECENT_SEARCH))
                        addAll(it)
                    }
                }
            }

    }
}
