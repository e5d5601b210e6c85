/*
 * Serves as the sort order for CachedChannelInfo entries so that, ascending, the channel whose
 * message collection was accessed least recently comes first.
 */
package app.data;

import java.util.Comparator;

import app.cache.local.CachedChannelInfo;
import app.channel.group.GroupChannel;
import chat.message.BaseMessage;
import kotlin.jvm.internal.Intrinsics;

// Orders cached channels by last access time, then by the creation time of their last message.
public final class ChannelAgeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        CachedChannelInfo cachedChannelInfo = (CachedChannelInfo) first;
        CachedChannelInfo otherInfo = (CachedChannelInfo) second;
        // These getClass calls act only as null checks on each channel, throwing
        // NullPointerException before any field is read.
        cachedChannelInfo.getChannel().getClass();
        otherInfo.getChannel().getClass();
        GroupChannel groupChannel = cachedChannelInfo.getChannel();
        long accessedAt = groupChannel.getMessageCollectionLastAccessedAt();
        GroupChannel otherChannel = otherInfo.getChannel();
        long otherAccessedAt = otherChannel.getMessageCollectionLastAccessedAt();
        if (accessedAt != otherAccessedAt) {
            return Intrinsics.compare(accessedAt, otherAccessedAt);
        }
        BaseMessage cachedLastMessage = groupChannel.getCachedLastMessage();
        Long createdAt = cachedLastMessage != null ? cachedLastMessage.getCreatedAt() : null;
        BaseMessage otherLastMessage = otherChannel.getCachedLastMessage();
        Long otherCreatedAt = otherLastMessage != null ? otherLastMessage.getCreatedAt() : null;
        // Ties on access time compare last-message creation times. A missing last message sorts
        // first and two missing ones are equal; for example, null vs 500 gives -1 and 700 vs 500
        // gives 1.
        return (createdAt == null || otherCreatedAt == null) ? createdAt == null ? otherCreatedAt == null ? 0 : -1 : 1 : Intrinsics.compare(createdAt.longValue(), otherCreatedAt.longValue());
    }
}
