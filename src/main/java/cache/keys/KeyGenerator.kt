/*
 * Contract for turning a value plus request options into a cache-key string.
 */
package cache.keys

import request.RequestOptions

internal interface KeyGenerator<T> {
    fun generateKey(value: T, requestOptions: RequestOptions): String
}
