/*
 * Tags every outgoing OkHttp request with an x-lang header whose value comes from invoking the
 * locale provider each time a request passes through.
 */
package app.network.interceptors

import app.di.modules.DeviceLocaleModule
import okhttp3.Interceptor
import okhttp3.Response

class LanguageHeaderInterceptor(private val languageProvider: DeviceLocaleModule): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The provider's result is cast to String, so a non-String value throws ClassCastException
        // and the request is not sent.
        builder.addHeader(X_LANG_VERSION_HEADER_KEY, languageProvider.invoke() as String)
        return chain.proceed(builder.build())
    }

    companion object {
        const val X_LANG_VERSION_HEADER_KEY = "x-lang"
    }

}
