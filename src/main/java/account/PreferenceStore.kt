package account

import app.result.Result
import custom.fields.store.CustomFieldsStore

class PreferenceStore(private val persistenceSecured: CustomFieldsStore, private val persistence: CustomFieldsStore) {
    /**
     * Returns null rather than the default when the read fails; only the non-secured store is
     * read.
     */
    fun readString(key: String, defaultValue: String): String? {
        return (persistence.getString(key, defaultValue) as? Result.SuccessResult<String>)?.data
    }
}
