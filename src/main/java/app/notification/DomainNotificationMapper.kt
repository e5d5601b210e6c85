package app.notification

/**
 * Reads a push message's data payload as a notification: its title and body, colour, timeout and
 * link. A message with neither title nor body has nothing to show and gives null. The id is the
 * payload's unique id, or the message's collapse key without one. The icon is the app's own, so the
 * default icon name does not go into the notification.
 */
fun toDomainNotification(collapseKey: String?, defaultIcon: String, data: Map<String, String>?): DomainNotification? {
    val payload = data ?: return null
    val title = payload["title"]
    val body = payload["body"]
    if (title == null && body == null) {
        return null
    }
    return DomainNotification(
        id = payload["uniqueId"] ?: collapseKey ?: payload.hashCode().toString(),
        title = title,
        body = body,
        data = payload,
        hexColor = payload["color"],
        timeout = payload["timeout"]?.toLongOrNull(),
        link = payload["link"],
    )
}
