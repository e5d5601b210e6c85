/*
 * Marks the rating prompt shown by storing a fixed version string under a custom-field key, then
 * returns Outcome.Empty.
 */
package app.rating

import app.update.AppSettings
import custom.fields.store.CustomFieldsStore
import app.result.Outcome

internal class RatingPromptStore(
    val preferences: CustomFieldsStore,
    val applicationInfoRepository: AppSettings
) {

    fun markRatingPromptShown(): Outcome.Empty {
        preferences.storeCustomField("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", "1.13.0", null)
        return Outcome.Empty
    }
}
