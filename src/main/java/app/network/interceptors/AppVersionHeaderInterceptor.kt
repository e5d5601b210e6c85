/*
 * Adds an app-version header with a fixed version string to every outgoing OkHttp request, then
 * sends the rebuilt request on down the chain.
 */
package app.network.interceptors

import app.di.modules.AppVersionModule
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionHeaderInterceptor(appVersionModule: AppVersionModule) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        builder.addHeader(
            X_PASSENGER_APP_ANDROID_VERSION_HEADER_KEY,
            "4.13.0"
        )
        return chain.proceed(builder.build())
    }

    companion object {
        const val X_PASSENGER_APP_ANDROID_VERSION_HEADER_KEY = "x-passenger-app-android-version"
    }
}
