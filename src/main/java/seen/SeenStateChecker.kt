/*
 * Maps two store lookups for one key to a ResultState. A disabled or absent field gives Done, a
 * field that is enabled and present gives Idle, and a failure of either lookup gives Error.
 * markSeen enables the field.
 */
package seen

import app.result.Outcome
import app.result.Result
import custom.fields.store.CustomFieldsStore
import error.AppError
import requirements.state.ResultState

class SeenStateChecker(
    private val store: CustomFieldsStore,
    private val key: String
) {
    fun checkSeen(): ResultState {
        return when (val result = store.isCustomFieldEnabled(key)) {
            is Result.SuccessResult -> {
                if (!result.data) {
                    ResultState.Done
                } else {
                    // Only reached when the field is enabled, and being enabled alone does not
                    // give Idle.
                    when (val hasSeenResult = store.hasCustomField(key)) {
                        is Result.SuccessResult -> {
                            if (hasSeenResult.data) ResultState.Idle
                            else ResultState.Done
                        }
                        is Result.ErrorResult -> {
                            ResultState.Error(AppError("Unable to verify if has seen"))
                        }
                    }
                }
            }
            is Result.ErrorResult -> {
                ResultState.Error(AppError("Unable to verify if has seen"))
            }
        }
    }

    fun markSeen(): Outcome {
        // Returns Outcome.Empty whatever the store returns here.
        store.setCustomFieldEnabled(key, true)
        return Outcome.Empty
    }
}
