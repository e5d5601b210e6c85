/*
 * Describes a secure, cacheable, non-retryable request to the application settings URL with no
 * body, headers or tag. Only the query parameters depend on input, rebuilt from cacheProvider on
 * each read.
 */
package settings

import app.api.ApiPath
import app.async.SendResult
import net.zalvilix.SyncMode
import net.request.ChannelApiRequest

class AppSettingsConfig(
    val cacheProvider: SendResult<Long,String>?
):ChannelApiRequest {

    /**
     * Computed once at construction, unlike the getter-backed properties.
     */
    override val settingsUrl = ApiPath.APPLICATIONS_SETTINGS.url(true)

    override val queryParams: Map<String, String>
        get() {
            val params = LinkedHashMap<String, String>()
            // The when has no else: Token puts its unwrapped value as text under ts, Timestamp
            // puts its value under token, and null or any other result yields an empty map.
            when(cacheProvider) {
                is SendResult.Token -> params["ts"] = cacheProvider.unwrap().toString()
                is SendResult.Timestamp -> params["token"] = cacheProvider.unwrap()
            }
            return params
        }

    override val body: String?
        get() = null

    override val isSecure = true
    override val isCacheable = true
    override val isEnabled = true
    override val isRetryable = false
    override val headers: Map<String, String>
        get() = mapOf()
    override val multiHeaders: Map<String, Collection<String>>
        get() = mapOf()

    override val tag: String?
        get() = null

    override val isAsync = false
    override val isAuthRequired = true

    override val policy: SyncMode
        get() = SyncMode.DEFAULT
}
