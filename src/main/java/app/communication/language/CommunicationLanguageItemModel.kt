/*
 * Holds one language option: an id and a display text that may be null.
 */
package app.communication.language

data class CommunicationLanguageItemModel(
    val id: String,
    val displayText: String?
)
