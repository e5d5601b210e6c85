/*
 * Fills in a message's parent before its created notification is dispatched. The parent is looked
 * up in the in-memory cache first, and in the database only when missing and the network is
 * connected. The notifier is dispatched on every path, whether or not a parent was applied.
 */
package app.collection;

import app.logging2.Logger2;
import app.util2.DispatchUtilsKt;
import chat.message.BaseMessage;
import app.data.CacheManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ParentMessageApplyTask implements Callable {
    public final BaseMessageCollection collection;
    public final BaseMessage message;

    public ParentMessageApplyTask(BaseMessageCollection collection, BaseMessage message) {
        this.collection = collection;
        this.message = message;
    }

    @Override
    public final Object call() {
        BaseMessageCollection collection = this.collection;
        Intrinsics.checkNotNullParameter(collection, "this$0");

        BaseMessage message = this.message;
        // The collection's cached messages are checked before the channel cache database, which is
        // read only when connected.
        BaseMessage parent = collection.cachedMessages.getMessageById(message.getParentMessageId());
        Logger2.devFormat("parent from mem: " + (parent != null ? parent.summarizedToString() : null));
        if (parent == null && !collection.sdkContext.isNetworkDisconnected().get()) {
            CacheManager channelCache = collection.manager.getChannelCache();

            long messageId = message.getParentMessageId();
            boolean isSuper = collection.channel.isSuper();
            parent = channelCache.getMessageById(message.getChannelUrl(), isSuper, messageId);
            Logger2.devFormat("parent from db: " + (parent != null ? parent.summarizedToString() : null));
        }

        // The parent is applied only when its id matches, and an existing parent is replaced only
        // if it is not newer. For example, an existing parent updatedAt 200 against a found parent
        // at 150 is kept.
        if (parent != null && message.getParentMessageId() == parent.messageId) {
            BaseMessage incompleteMessage = message.parentMessage;
            if (incompleteMessage == null || incompleteMessage.getUpdatedAt() <= parent.getUpdatedAt()) {
                String messageId2 = "BaseMessage::applyParentMessage(). parentMessageId: " + parent.messageId;
                Logger2.devFormat(messageId2);
                message.parentMessage = parent;
            }
        }
        DispatchUtilsKt.dispatch(collection, (kotlin.jvm.functions.Function1) new PendingCreatedNotifier(collection, message));
        return Unit.INSTANCE;
    }
}
