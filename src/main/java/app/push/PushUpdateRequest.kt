/*
 * Builds an authenticated request that updates a user's push token registration. The endpoint URL
 * is formatted once at construction from the endpoint template, the URL-encoded user id, the token
 * type and the URL-encoded token. The JSON body carries only the device manufacturer and OS
 * version. The overridden flags mark the request as retryable, cacheable and non-multipart, with
 * no extra headers.
 */
package app.push

import app.api.ApiEndpoint
import app.async.JsonBodyBuilder
import api.ChannelLeaveApiRequest
import app.push2.PushData
import app.push2.PushDeviceInfo
import encoding.QueryEncoder
import com.google.gson.JsonObject
import net.zalvilix.SyncMode
import okhttp3.RequestBody

class PushUpdateRequest(
    pushData: PushData,
    private val deviceInfo: PushDeviceInfo,
    private val userId: String?
) : ChannelLeaveApiRequest {
    /**
     * Computed once at construction, so a token change needs a new request object. The user id and
     * token are URL-encoded, but tokenType is inserted as it is.
     */
    private val updateUrl: String = String.format(
        ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(),
        userId?.let { QueryEncoder.encode(it) },
        pushData.tokenType,
        QueryEncoder.encode(pushData.token)
    )

    /**
     * A new JsonObject is built on each call, so repeated calls give equal but separate bodies.
     */
    override fun body(): RequestBody {
        val body = JsonObject()
        body.addProperty("device_manufacturer", deviceInfo.manufacturer)
        body.addProperty("device_os", deviceInfo.osVersion)
        return JsonBodyBuilder.build(body)
    }

    override fun endpoint(): String {
        return updateUrl
    }

    /**
     * Returns the same possibly-null userId that was put into the URL.
     */
    override fun ownerId(): String? {
        return userId
    }

    override fun requiresAuth(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun shouldCache(): Boolean {
        return true
    }

    override fun isMultipart(): Boolean {
        return false
    }

    override fun headers(): Map<String, String> {
        return emptyMap()
    }

    fun cacheTag(): String? {
        return null
    }

    fun isJsonResponse(): Boolean {
        return true
    }

    fun isAsync(): Boolean {
        return true
    }

    override fun syncMode(): SyncMode {
        return SyncMode.DEFAULT
    }
}
