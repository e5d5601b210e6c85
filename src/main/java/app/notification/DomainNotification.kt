/*
 * Notification model with nullable optional fields; withData returns a copy with only the data map
 * replaced.
 */
package app.notification

data class DomainNotification(
    val id: String,
    val title: String?,
    val body: String?,
    val data: Map<String, String>?,
    val hexColor: String?,
    val timeout: Long?,
    val link: String?
) {
    fun withData(data: Map<String, String>): DomainNotification =
        copy(data = data)
}
