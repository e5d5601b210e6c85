/*
 * Implements CustomFieldsStore on top of Android SharedPreferences, and subclasses choose the file
 * for each call through getPreferencesName. Every operation first resolves the file from its
 * userId or value argument. When that gives null, writes do nothing and reads return
 * ErrorResult(null). Writes use apply, so they are committed asynchronously.
 */
package storage.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import app.result.Result
import app.prefs.AppPreferences

import custom.fields.store.CustomFieldsStore

abstract class BasePreferences(
    protected val application: Application,
    applicationId: String
) : CustomFieldsStore {

    /**
     * Base file name: for example, applicationId "app" gives "app.prefs". Subclasses may extend it
     * per user.
     */
    protected val preferencesName = "$applicationId.prefs"

    override fun storeCustomField(key: String, value: String?, userId: String?) {
        getSharedPreferences(userId)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Replaces the whole stored id set under LOGGED_IN_ACCOUNT_IDS, with no merge with earlier
     * ids.
     */
    override fun storeCustomFieldIds(userId: String?, value: Set<String>) {
        getSharedPreferences(userId)?.edit()?.putStringSet(LOGGED_IN_ACCOUNT_IDS, value)?.apply()

    }

    /**
     * The second argument selects the file, not a value. A missing key reads as false, so
     * SuccessResult(false) cannot tell an absent key from a stored false.
     */
    override fun hasCustomField(key: String, value: String?): Result<Boolean> {
        return getSharedPreferences(value)?.getBoolean(key, false)
            ?.let { Result.SuccessResult(it) }
            ?: Result.ErrorResult(null)
    }

    /**
     * A missing key gives SuccessResult of an empty set, and ErrorResult occurs only when no file
     * resolves. The set comes straight from SharedPreferences and should not be modified.
     */
    override fun fetchCustomFields(userId: String?): Result<Set<String>> {
        return (getSharedPreferences(userId)
            ?.getStringSet(
                LOGGED_IN_ACCOUNT_IDS,
                setOf()
            ))
            ?.let { Result.SuccessResult(it) }
            ?: Result.ErrorResult(null)
    }

    override fun removeCustomField(key: String, value: String?) {
        getSharedPreferences(value)?.edit()?.remove(key)?.apply()
    }

    /**
     * True whenever the key is present, whatever value is stored under it.
     */
    override fun isCustomFieldEnabled(key: String, value: String?): Result<Boolean> {
        return getSharedPreferences(value)?.contains(key)
            ?.let { Result.SuccessResult(it) }
            ?: Result.ErrorResult(null)
    }

    override fun setCustomFieldEnabled(key: String, value: String?, enable: Boolean) {
        getSharedPreferences(value)?.edit()?.putBoolean(key, enable)?.apply()
    }

    /**
     * A missing key gives ErrorResult(null), the same result as an unresolvable file.
     */
    override fun getString(key: String, value: String?): Result<String> {
        return getSharedPreferences(value)?.getString(key, null)
            ?.let { Result.SuccessResult(it) }
            ?: Result.ErrorResult(null)
    }

    /**
     * A null name from getPreferencesName gives null instead of a preferences file.
     */
    fun getSharedPreferences(userId: String?): SharedPreferences? {
        val name = getPreferencesName(userId) ?: return null
        return application.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Returning null turns every operation of that call into a no-op or an ErrorResult.
     */
    abstract fun getPreferencesName(id: String?): String?

    companion object {
        // Key of the id set written by storeCustomFieldIds and read by fetchCustomFields.
        const val LOGGED_IN_ACCOUNT_IDS = "LOGGED_IN_ACCOUNT_IDS"

        /** Drops every preference of [store]. */
        fun clearAll(store: AppPreferences) {
            // Does nothing when store.preferences is null.
            store.preferences?.edit()?.clear()?.apply()
        }

        fun getLongOrNull(store: AppPreferences, key: String): Long? = store.getLong(key)

        fun putLong(store: AppPreferences, key: String, value: Long) {
            // Does nothing when store.preferences is null, and the write is applied
            // asynchronously.
            store.preferences?.edit()?.putLong(key, value)?.apply()
        }
    }
}
