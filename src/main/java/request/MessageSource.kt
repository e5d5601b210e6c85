/*
 * Names the caller of a message list request; value is sent as sdk_source.
 */
package request

enum class MessageSource(val value: String) {
    EXTERNAL_LEGACY("external_legacy"),
    EXTERNAL_COLLECTION("external_collection"),
    INTERNAL_BACKSYNC("internal_backsync"),
    INTERNAL_FILL_GAP("internal_fill_gap"),
}
