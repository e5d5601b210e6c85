/*
 * Binds ChannelHandlerCallbacks to GroupChannel, GroupChannelContext events and MessageContext2
 * messages.
 */
package chat.listener

import app.channel.group.GroupChannel
import app.collection.GroupChannelContext
import app.collection.MessageContext2

interface GroupChannelHandlerCallbacks : ChannelHandlerCallbacks<GroupChannel, GroupChannelContext, MessageContext2>
