/*
 * Aliases a function that turns a GroupChannel into a chat3 GroupChannelRepository, with a default
 * that wraps the channel directly.
 */
package app.repository

import app.chat3.GroupChannelRepository
import app.channel.group.GroupChannel

internal typealias ChannelMapper = (GroupChannel) -> GroupChannelRepository

internal val defaultChannelMapper: ChannelMapper = { GroupChannelRepository(it) }
