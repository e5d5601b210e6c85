package app.domain.bookingvalidation

import app.booking.domain.Booking2
import validation.FieldValidator as CustomFieldsValidator
import app.parcel.isBusinessAccount
import app.result.Result
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase
import error.AppError
import flightinfo.RequestState

class CustomFieldsValidationRule(
    private val customFieldsRepository: FetchBusinessCustomFieldsUseCase,
    private val customFieldsValidator: CustomFieldsValidator,
) : BookingValidationRule {

    /**
     * Only a business-account booking whose custom fields are unset or fail validation goes on to fetch them. Every
     * other booking passes with Empty.
     */
    override suspend fun shouldRequest(booking: Booking2): RequestState =
        if (booking.customFields?.let { customFieldsValidator.validate(it) } == true) {
            RequestState.Empty
        } else if (booking.paymentMethod?.isBusinessAccount() != true) {
            // If the payment method is not a business account, no point in checking for custom fields.
            RequestState.Empty
        } else {
            // A failed fetch becomes CustomFieldsError instead of letting the booking through. An
            // empty field list needs no input.
            when (val customFieldsResult = customFieldsRepository.getFields()) {
                is Result.SuccessResult -> if (customFieldsResult.data.fields.isEmpty()) {
                    // No custom fields to populate, so proceed with the booking.
                    RequestState.Empty
                } else {
                    booking.customFields?.let {
                        if (!customFieldsValidator.validate(it)) RequestState.Idle else RequestState.Empty
                    } ?: RequestState.Idle
                }

                is Result.ErrorResult -> RequestState.CustomFieldsError(
                    AppError("Unable to fetch custom fields")
                )
            }
        }
}
