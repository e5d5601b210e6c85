/*
 * Selects a group channel's message chunk, the same property the anchor selector uses.
 */
package app.chat.send

import app.channel.group.GroupChannel

internal val GroupChannelEndSelector = GroupChannel::messageChunk
