/*
 * Selects a group channel's message chunk through its property reference.
 */
package app.chat.send

import app.channel.group.GroupChannel

internal val GroupChannelAnchorSelector = GroupChannel::messageChunk
