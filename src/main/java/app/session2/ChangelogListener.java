/*
 * Listener with two entry points. onResult takes a poll changelog result, stores its token and
 * pushes the changed cached messages to the channel handler. onRefresh queues a timeout check on a
 * ConnectionOps executor. The presenter is cast to GroupChannelHandler in one method and to
 * ConnectionOps in the other, so an instance works only through the method that matches the object
 * it was built with.
 */
package app.session2;

import app.async.AckTimer;
import app.async.ExecutorUtils;
import app.async.SendResult;

import java.util.ArrayList;

import app.collection.CollectionEventType;
import app.collection.GroupChannelHandler;

import app.sync.PollChangeLogsResult;

import poll.Poll;

import chat.message.BaseMessage;

import app.prefs.AppPreferences;
import account.PreferenceStore;

public final class ChangelogListener implements AckTimer.Listener {
    public final Object presenter;

    public ChangelogListener(Object presenter) {
        this.presenter = presenter;
    }

    public void onResult(SendResult result) {
        GroupChannelHandler guidToken = (GroupChannelHandler) this.presenter;
        // Only a Token result carries changelog data; Timestamp and any other result return
        // without touching the handler or preferences.
        if (!(result instanceof SendResult.Token)) {
            if (result instanceof SendResult.Timestamp) {
                return;
            }
            return;
        }
        PollChangeLogsResult token = (PollChangeLogsResult) ((SendResult.Token) result).value;
        String str = token.getToken();
        // The token is kept on the handler and also persisted under the handler's own key. A null
        // token removes that key instead of storing a value.
        guidToken.pollToken = str;
        AppPreferences prefs = AppPreferences.INSTANCE;
        String key = guidToken.lastSyncedPollTokenKey;
        // A missing token clears the stored one instead of writing null
        if (str == null) {
            prefs.remove(key);
        } else {
            prefs.putString(key, str);
        }
        Iterable<Poll> iter = token.getUpdatedPolls();
        ArrayList result2 = new ArrayList();
        // Each updated poll is matched to a cached message by message id, and polls whose message
        // is not cached are dropped.
        for (Poll poll : iter) {
            long j = poll.getMessageId();
            BaseMessage message = guidToken.cachedMessages.getMessageById(j);
            BaseMessage matched = message;
            // A message is collected only when applyPoll returns true. The notification below is
            // still sent, with an empty list, when no message changed.
            if (message != null && matched.applyPoll(poll)) {
                result2.add(matched);
            }
        }
        guidToken.notifyMessagesUpdated(CollectionEventType.POLL_CHANGELOG, result2, true);
    }

    @Override // app.async.AckTimer.Listener
    public void onRefresh() {
        ConnectionOps ops = (ConnectionOps) this.presenter;
        // UiTask kind 0 calls onStateTimedOut on the state that is current when it runs. It is
        // handed to the ops executor rather than run inline.
        UiTask task = new UiTask(ops, 0);
        ExecutorUtils.execute(ops.executor, task);
    }
}
