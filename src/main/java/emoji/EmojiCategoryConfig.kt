package emoji

import net.zalvilix.SyncMode

/**
 * Public, cacheable request for emoji categories with no body, headers, token, cookies or params.
 */
class EmojiCategoryConfig : ChannelApiRequest {
  /**
   * Computed once when the object is created.
   */
  override val url: String = ApiPath.EMOJI_CATEGORIES.publicUrl()
  override val headers: Map<String, String>?
    get() = null
  override val body: String?
    get() = null
  override val isCacheable: Boolean
    get() = true
  override val isEnabled: Boolean
    get() = true
  override val isVisible: Boolean
    get() = true
  override val isLocked: Boolean
    get() = false
  override val cookies: Map<String, String>
    get() = emptyMap()
  override val token: String?
    get() = null
  override val isSecure: Boolean
    get() = false
  override val isPublic: Boolean
    get() = true
  override val params: Map<String, Collection<String?>>
    get() = emptyMap<String, Collection<String?>>()
  override val policy: SyncMode
    get() = SyncMode.DEFAULT
}
