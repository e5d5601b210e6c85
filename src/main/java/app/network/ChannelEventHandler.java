/*
 * Holds two unrelated tasks that share two untyped fields, whose meaning depends on which
 * interface method runs. In execute, owner is a channel URL and context is a ReactionEvent: the
 * event is applied to the stored message, and the message is written back if it changed. In run,
 * owner is a ConnectivityMonitor and context is an Android Context. Once the monitor is
 * registered, run clears the reconnect task; otherwise it grows the retry delay and registers the
 * network callback again.
 */
package app.network;

import android.content.Context;

import app.async.AckTimer;

import db.ChannelDb;

import db.DbSession;

import app.data.BaseDataSource;

import chat.message.BaseMessage;

import chat.message.ReactionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelEventHandler implements AckTimer.ScheduledTask, BaseDataSource.TaskBody {

    public final Object owner;
    public final Object context;

    public ChannelEventHandler(Object join, Object other) {
        this.owner = join;
        this.context = other;
    }

    @Override
    public Object execute(DbSession ctx) {
        BaseMessage msg = null;
        ChannelDb db = (ChannelDb) ctx;
        final String $channelUrl = (String) this.owner;
        Intrinsics.checkNotNullParameter($channelUrl, "$channelUrl");
        final ReactionEvent $event = (ReactionEvent) this.context;
        Intrinsics.checkNotNullParameter($event, "$event");
        // Returns null when no message is stored under the event's message id or the event does
        // not change it. Only a changed message is written back.
        BaseMessage inner = db.getMessage2($channelUrl, false, $event.getMessageId());
        if (inner != null) {
            BaseMessage retrieved = inner;
            if (!retrieved.applyReactionEvent($event))
                retrieved = null;

            BaseMessage matched = retrieved;
            if (matched != null) {
                db.upsert2($channelUrl, matched);
                // inner is the same object that applyReactionEvent changed and that upsert2 just
                // stored, so the caller gets the updated message.
                msg = inner;
            }
        }
        return msg;
    }

    @Override
    public void run() {
        ConnectivityMonitor monitor = (ConnectivityMonitor) this.owner;
        Intrinsics.checkNotNullParameter(monitor, "this$0");
        Context appContext = (Context) this.context;

        // Once the callback is registered, the pending reconnect timer is cancelled and dropped so
        // no further retry is scheduled from it.
        if (monitor.getRegistered()) {
            AckTimer timer = monitor.getReconnectTask();
            if (timer != null)
                timer.cancel(true);
            monitor.setReconnectTask(null);
            return;
        }

        // Each run that finds the monitor unregistered adds getMaxDelay to the delay. For example,
        // a delay of 0 with 5000 becomes 5000, then 10000 on the next run.
        monitor.setRetryDelay(monitor.getRetryDelay() + monitor.getMaxDelay());

        monitor.registerNetworkCallback(appContext);
    }
}
