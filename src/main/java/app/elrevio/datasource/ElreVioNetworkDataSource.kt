/*
 * Fetches a business account's field definitions through the wrapped API client and turns them
 * into domain form fields. The raw list is reduced to active entries with a non-blank id. Each
 * remaining entry is then mapped by its type into a select or text field, and any other type is
 * dropped. Failures and a null body come back as error results rather than exceptions.
 */
package app.elrevio.datasource

import app.core.ApiClient
import app.core.NetworkResult
import app.network.toAppError
import app.result.Result
import com.belronex.core.data.model.elrevio.IC2FieldType
import domain.form.DomainFields
import domain.form.DomainSelectField
import domain.form.DomainTextField
import error.AppError

class ElreVioNetworkDataSource(
    private val api: ApiClient<ElreVioApi>,
) {
    suspend fun getFields(
        businessAccountId: String,
        fleetId: String,
    ): Result<DomainFields> {
        // api.call runs the service request and reports the outcome as a NetworkResult, which the
        // when below branches on.
        val result = api.call {
            api.service.getFields(businessAccountId, fleetId)
        }
        return when (result) {
            is NetworkResult.Success -> {
                // A success with no body is still reported as an error, so a missing body is never
                // mistaken for an account that has no fields.
                if (result.data != null) {
                    Result.SuccessResult(
                        data = DomainFields(
                            fields = result.data
                                .filter { !it.id.isNullOrBlank() && it.active == true }
                                .mapNotNull {
                                    // Only select and text types produce fields; mapNotNull
                                    // removes every null, so unknown types drop out without
                                    // failing the whole list.
                                    when (it.type) {
                                        IC2FieldType.select -> {
                                            // A select field with no values would offer nothing to
                                            // choose, so it is dropped instead of shown.
                                            if (!it.values.isNullOrEmpty()) {
                                                // The !! on id cannot fail here because the filter
                                                // above already rejected null or blank ids; every
                                                // field starts with no chosen value.
                                                DomainSelectField(
                                                    id = it.id!!,
                                                    label = it.title,
                                                    isRequired = it.validation?.required ?: false,
                                                    hintText = it.description,
                                                    values = it.values,
                                                    value = null
                                                )
                                            } else {
                                                null
                                            }
                                        }
                                        IC2FieldType.text -> {
                                            DomainTextField(
                                                id = it.id!!,
                                                label = it.title,
                                                isRequired = it.validation?.required ?: false,
                                                hintText = it.description,
                                                value = null
                                            )
                                        }
                                        else -> null
                                    }
                                }
                        )
                    )
                } else {
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.Error -> {
                // Transport or HTTP errors are converted to the app's error type, keeping the
                // error details from the response.
                Result.ErrorResult(result.error.toAppError())
            }
            else -> Result.ErrorResult(AppError("network error - unable to get custom fields"))
        }
    }
}
