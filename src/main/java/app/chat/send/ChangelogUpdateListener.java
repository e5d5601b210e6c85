package app.chat.send;

import app.async.SendResult;
import app.collection.ChangelogEventHandler;
import kotlin.collections.CollectionsKt;
import app.logging2.Logger2;
import chat.message.BaseMessage;
import chat.query.params.MessageListParams;
import app.sync.BaseSync;
import app.sync.MessageChangeLogsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits fetched changelog updates by the repository's list params before passing them on.
 */
public final class ChangelogUpdateListener implements BaseSync.Callback {
    public final MessageRepository owner;
    public final ChangelogEventHandler callback;

    public ChangelogUpdateListener(MessageRepository messageRepository, ChangelogEventHandler changelogEventHandler) {
        this.owner = messageRepository;
        this.callback = changelogEventHandler;
    }

    @Override
    public final void onResult(Object obj) {
        List deletedIds;
        MessageChangeLogsResult messageChangeLogsResult = (MessageChangeLogsResult) obj;
        MessageRepository messageRepository = this.owner;
        List<BaseMessage> list = messageChangeLogsResult.getUpdatedMessages();
        int size = list.size();
        List<Long> list2 = messageChangeLogsResult.getDeletedMessageIds();
        int size2 = list2.size();
        String str = messageChangeLogsResult.getToken();
        Logger2.debug("++ updatedMessages size=" + size + ", deletedMessageIds size=" + size2 + ", token=" + str);
        Iterable<BaseMessage> iterable = list;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator<BaseMessage> it = iterable.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            MessageListParams messageListParams = messageRepository.getParams();
            // Reading params inside the loop means the value current at each step is used for the
            // final result too.
            if (!hasNext) {
                // messages rejected by the local params are reported as deleted
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (BaseMessage filteredOut : (ArrayList<BaseMessage>) arrayList2) {
                    arrayList3.add(Long.valueOf(filteredOut.messageId));
                }
                // Server deletions come first and filtered ids follow; e.g. deleted [5] plus
                // filtered-out 8 and 9 gives [5, 8, 9].
                deletedIds = CollectionsKt.plus(list2, arrayList3);
                // Params are applied to the kept messages before they are sent to the handler.
                MessageRepository.Companion.applyParams(messageListParams, arrayList);
                this.callback.handleEvent(new SendResult.Token<>(new MessageChangeLogsResult(arrayList, deletedIds, messageChangeLogsResult.getHasMore(), str, messageChangeLogsResult.getLatestUpdatedTs())));
                return;
            }
            Object next = it.next();
            // A message that does not match the params is treated as deleted, so it disappears
            // from local lists.
            if (messageListParams.belongsTo((BaseMessage) next)) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
    }
}
