/*
 * Applies a message changelog result to a collection. It stores the new changelog token,
 * classifies the updated messages, and removes cached messages whose ids were reported deleted. It
 * then passes one combined upsert result to the collection's notifier. The cache removal runs
 * inside a lock on the message store, so the scan and removeAll see the same set. Only
 * SendResult.Token results change anything; a SendResult.Timestamp result is accepted and ignored.
 */
package app.collection;

import app.async.SendResult;
import app.chat.send.MessageStore;
import app.sync.MessageChangeLogsResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import chat.message.BaseMessage;

public final class ChangelogEventHandler {
    public final BaseMessageCollection collection;

    public ChangelogEventHandler(BaseMessageCollection baseMessageCollection) {
        this.collection = baseMessageCollection;
    }

    public final void handleEvent(SendResult result) {
        BaseMessageCollection this$0 = this.collection;
        if (result instanceof SendResult.Token) {
            MessageChangeLogsResult updatedMessages = (MessageChangeLogsResult) ((SendResult.Token) result).value;

            this$0.changelogToken = updatedMessages.getToken();
            // The updated messages are classified before any cached message is removed.
            MessageCacheUpsertResults cacheResult = this$0.classifyMessages(CollectionEventType.MESSAGE_CHANGELOG, updatedMessages.getUpdatedMessages());
            MessageStore messageStore = this$0.cachedMessages;
            List<Long> localDeletedMessages = updatedMessages.getDeletedMessageIds();
            ArrayList deletedMessages;
            synchronized (messageStore) {
                TreeSet<BaseMessage> messages = messageStore.messages;
                deletedMessages = new ArrayList();
                for (BaseMessage message : messages) {
                    // Each cached message is checked against the deleted-id list with
                    // List.contains. Ids that match no cached message are never added to
                    // deletedMessages.
                    if (localDeletedMessages.contains(Long.valueOf(message.messageId))) {
                        deletedMessages.add(message);
                    }
                }
                // Removal happens after the loop, because removing from the TreeSet during the
                // for-each would throw ConcurrentModificationException.
                messageStore.messages.removeAll(deletedMessages);
            }
            // Merge the locally removed messages into the reported deletions.
            if (!deletedMessages.isEmpty()) {
                // The LinkedHashSet keeps the classifier's deletions first and then the locally
                // found ones. It drops any message that is equal to one already present.
                Set mutableSet = new java.util.LinkedHashSet(cacheResult.getDeletedMessages());
                mutableSet.addAll(deletedMessages);
                cacheResult.setDeletedMessages(new ArrayList(mutableSet));
            }
            this$0.notifyCacheUpsertResults2(cacheResult);
        } else if (result instanceof SendResult.Timestamp) {
        }
    }
}
