package app.chat3

import app.collection.GroupChannelCollection

/**
 * Wraps a GroupChannelCollection so it can be passed around as its own type.
 */
internal class ConfigHolder(val config: GroupChannelCollection)
