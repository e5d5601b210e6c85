/*
 * Handles a ReceiveCommand response for a group channel. On success it records a read receipt for
 * the current user at the reply's "ts" value. If unread messages are pending, it clears the unread
 * message and mention counts, saves the channel and broadcasts the change, then dispatches an
 * empty completion. On failure it dispatches an ErrorDispatch. Throwables are rethrown unchanged
 * through sneakyThrow.
 */
package app.channel.group;

import app.push2.AuthUser;

import app.async.ApiResult;

import app.async.JsonUtils;

import app.data.ChannelManager;

import app.logging2.Logger2;

import app.util2.DispatchUtilsKt;

import checks.Checks;

import net.zalvilix.ResponseCallback;

import sdk.connection.ConnectionActionSwitch;

import socket.command.ReceiveCommand;

import textutil.BuilderUtils;

public final class UnreadCountCallback implements ResponseCallback<ReceiveCommand> {

    public final GroupChannel groupChannel;

    public UnreadCountCallback(GroupChannel groupChannel) {
        this.groupChannel = groupChannel;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        try {
            GroupChannel groupChannel = this.groupChannel;
            Checks.checkNotNullParameter(groupChannel, "this$0");
            Checks.checkNotNullParameter(apiResult, "response");
            if (apiResult instanceof ApiResult.Success) {
                AuthUser user = groupChannel.getContext().getCurrentUser();
                // With no current user the receipt step is skipped, but the unread counts are
                // still checked and reset below.
                if (user != null) {
                    Number number = JsonUtils.INSTANCE.getLong(((ReceiveCommand) ((ApiResult.Success) apiResult).value).getJson(), "ts");
                    // When getLong yields null for "ts", the receipt update is skipped; no other
                    // timestamp is substituted.
                    if (number != null) {
                        long longValue = number.longValue();
                        groupChannel.updateReadReceipt(user.getUserId(), false, longValue);
                    }
                }
                StringBuilder builder = new StringBuilder("unreadMessageCount: ");
                // The logged text is built from the prefix, the count as it stands before any
                // reset, and the ", broadcast: false" suffix.
                Logger2.info(BuilderUtils.appendAndBuild(groupChannel.unreadMessageCount, ", broadcast: false", builder));
                // Only a positive count triggers the reset, save and broadcast. A count already at
                // 0 goes straight to the completion dispatch, with no write and no event.
                if (groupChannel.unreadMessageCount > 0) {
                    groupChannel.setUnreadMessageCount(0);
                    groupChannel.setUnreadMentionCount(0);
                    ChannelManager channelManager = groupChannel.getChannelManager();
                    ChannelManager.upsertChannelMemoryAndDb(channelManager, groupChannel);
                    channelManager.broadcast((kotlin.jvm.functions.Function1) new ConnectionActionSwitch(groupChannel, 2), true);
                }
                DispatchUtilsKt.dispatch(null, EmptyCompletionCallbackC.INSTANCE);
            } else if (apiResult instanceof ApiResult.Failure) {
                DispatchUtilsKt.dispatch(null, new ErrorDispatch(apiResult, 0));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the callback.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
