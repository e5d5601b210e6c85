/*
 * Returns custom fields from the repository's cache when it has them. Otherwise it fetches them
 * from the network, using the fleet and business account ids taken from the current booking, and
 * caches what it gets. Each failing step becomes an ErrorResult with its own message, so callers
 * see which step failed but not the underlying error.
 */
package custom.fields.usecase

import app.favourite.contract.FavouriteGateway
import app.elrevio.datasource.ElreVioNetworkDataSource
import app.parcel.getBusinessAccountId
import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import custom.fields.repository.CustomFieldsRepository
import domain.form.DomainFields
import error.AppError

/**
 * Fetches custom fields for a business fleet
 */
class FetchBusinessCustomFieldsUseCaseImpl(
        private val businessApi: ElreVioNetworkDataSource,
        private val currentCustomFieldsRepository: CustomFieldsRepository,
        private val currentBookingRepository: FavouriteGateway
) : FetchBusinessCustomFieldsUseCase {

    /**
     * Fetches fields for the selected organisation + fleet
     */
    override suspend fun getFields(): Result<DomainFields> = when (val cachedFieldsResult = currentCustomFieldsRepository.currentFields()) {
        is SuccessResult -> {
            // We already have the fields cached
            cachedFieldsResult
        }

        is ErrorResult -> {
            // Any booking result other than SuccessResult falls to the else branch and yields the
            // booking-failure error.
            when (val bookingResult = currentBookingRepository.currentState()) {
                is SuccessResult -> {
                    val booking = bookingResult.data
                    val fleetId = booking.offer?.fleetId
                    // Stays null when the booking has no payment method, and the check below
                    // rejects that case.
                    val businessAccountId = booking.paymentMethod?.let {
                        it.getBusinessAccountId()
                    }
                    // A null or empty value for either id returns an error without making a
                    // network call.
                    if (fleetId.isNullOrEmpty() || businessAccountId.isNullOrEmpty()) {
                        ErrorResult(AppError("Missing fleet id or business account id needed to fetch custom fields"))
                    } else {
                        when (val customFieldsResult = businessApi.getFields(businessAccountId, fleetId)) {
                            is SuccessResult -> {
                                // Saved before returning, so the next getFields call is served
                                // from the cached branch.
                                currentCustomFieldsRepository.saveFields(customFieldsResult.data)
                                customFieldsResult
                            }
                            is ErrorResult -> {
                                // The API's own error is dropped and replaced with a generic
                                // message.
                                ErrorResult(AppError("Failed to fetch custom fields"))
                            }
                        }
                    }
                }
                else -> {
                    // Reached for every booking result that is not a success, with no cache write
                    // and no network call.
                    ErrorResult(AppError("Failed to fetch current booking in order to compute custom fields"))
                }
            }
        }
    }
}
