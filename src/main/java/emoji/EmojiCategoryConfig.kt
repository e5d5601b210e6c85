/*
 * Describes the request for the public emoji category list: a fixed public endpoint, no headers,
 * no query parameters, cacheable, default sync mode. endpoint, headers, shouldCache and syncMode
 * read from the properties above; queryParams returns an empty map on its own.
 */
package emoji

import api.ApiPath
import api.ChannelApiRequest
import net.zalvilix.SyncMode

class EmojiCategoryConfig : ChannelApiRequest {
  val url: String = ApiPath.EMOJI_CATEGORIES.publicUrl()
  val headers: Map<String, String>?
    get() = null
  val body: String?
    get() = null
  val isCacheable: Boolean
    get() = true
  val isEnabled: Boolean
    get() = true
  val isVisible: Boolean
    get() = true
  val isLocked: Boolean
    get() = false
  val cookies: Map<String, String>
    get() = emptyMap()
  val token: String?
    get() = null
  val isSecure: Boolean
    get() = false
  val isPublic: Boolean
    get() = true
  val params: Map<String, Collection<String?>>
    get() = emptyMap<String, Collection<String?>>()
  val policy: SyncMode
    get() = SyncMode.DEFAULT

  override fun endpoint(): String = url
  /**
   * The elvis turns the null headers property into an empty map, matching the non-null return
   * type.
   */
  override fun headers(): Map<String, String> = headers ?: emptyMap()
  override fun shouldCache(): Boolean = isCacheable
  override fun syncMode(): SyncMode = policy
  override fun queryParams(): Map<String, String> = emptyMap()
}
