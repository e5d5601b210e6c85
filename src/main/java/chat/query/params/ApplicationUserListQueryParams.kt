/*
 * Immutable user-list query settings: optional id, nickname-prefix and metadata filters, and a
 * page limit of 20 by default.
 */
package chat.query.params

data class ApplicationUserListQueryParams(
    val userIdsFilter: List<String>? = null,
    val nicknameStartsWithFilter: String? = null,
    val metaDataFilter: Pair<String, List<String>>? = null,
    val limit: Int = 20
)
