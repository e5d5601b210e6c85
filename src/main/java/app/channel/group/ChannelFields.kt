package app.channel.group

/** The [field] of a group channel; null for another kind of channel, or none. */
fun <T> BaseChannel?.selectField(field: (GroupChannel) -> T): T? = (this as? GroupChannel)?.let(field)
