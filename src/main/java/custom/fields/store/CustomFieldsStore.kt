/*
 * Declares per-booking custom field storage. Its reads return Result so callers must handle
 * failure, and several methods let customField default to null or offer shorthands that pass null
 * for it.
 */
package custom.fields.store

import app.result.Result

interface CustomFieldsStore {

    /**
     * put calls this with its key as bookingId, its value as customField, and null as value.
     */
    fun storeCustomField(bookingId: String, customField: String?, value: String?)

    /** Writes a value under a key with no user id given; a null value removes the key. */
    fun put(key: String, value: String?) = storeCustomField(key, value, null)

    fun storeCustomFieldIds(bookingId: String?, customFieldIds: Set<String>)

    fun hasCustomField(bookingId: String, customField: String? = null): Result<Boolean>

    fun fetchCustomFields(bookingId: String?): Result<Set<String>>

    fun removeCustomField(bookingId: String, customField: String? = null)

    fun isCustomFieldEnabled(bookingId: String, customField: String? = null): Result<Boolean>

    fun setCustomFieldEnabled(bookingId: String, customField: String?, enabled: Boolean)

    /**
     * Shorthand that passes null as customField to the three-argument setCustomFieldEnabled.
     */
    fun setCustomFieldEnabled(bookingId: String, enabled: Boolean) = setCustomFieldEnabled(bookingId, null, enabled)

    fun getString(bookingId: String, customField: String?): Result<String?>

}
