package app.network

/**
 * The reply of an API call as the Retrofit interfaces declare it.
 */
typealias NetworkResponse<T> = retrofit2.Response<T>
