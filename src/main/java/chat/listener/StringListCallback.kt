/*
 * Delivers a non-null list of strings with a nullable ApiException.
 */
package chat.listener

import exception.ApiException

interface StringListCallback {
    fun onResult(list: List<String>, e: ApiException?)
}
