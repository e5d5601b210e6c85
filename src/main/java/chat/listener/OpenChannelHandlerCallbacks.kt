/*
 * Binds ChannelHandlerCallbacks to OpenChannel, FeedChannelContext events and NotificationContext
 * messages.
 */
package chat.listener

import app.channel.group.OpenChannel
import app.collection.FeedChannelContext
import app.collection.NotificationContext

interface OpenChannelHandlerCallbacks : ChannelHandlerCallbacks<OpenChannel, FeedChannelContext, NotificationContext>
