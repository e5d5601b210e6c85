/*
 * Orders messages by createdAt, oldest first, and reverses that when the collection's params
 * report reverse mode. isReverse is read on every comparison, so it follows the current params.
 */
package app.collection;

import java.util.Comparator;
import chat.message.BaseMessage;

public final class MessageTimestampComparator implements Comparator {
    public final BaseMessageCollection collection;

    public MessageTimestampComparator(BaseMessageCollection messageCollection) {
        this.collection = messageCollection;
    }

    @Override
    public final int compare(Object first, Object second) {
        BaseMessage messageA = (BaseMessage) first;
        BaseMessage messageB = (BaseMessage) second;
        BaseMessageCollection baseMessageCollection = this.collection;
        long createdAtA = messageA.getCreatedAt();
        long createdAtB = messageB.getCreatedAt();
        // The three-way result is always -1, 0 or 1, so negating it for reverse order cannot
        // overflow. Messages with equal createdAt compare as 0.
        int i = createdAtA < createdAtB ? -1 : createdAtA == createdAtB ? 0 : 1;
        return baseMessageCollection.params.isReverse() ? -i : i;
    }
}
