/*
 * When the AckTimer fires, calls checkMuted on the collection with MutedState.UNMUTED.
 */
package app.collection;

import app.async.AckTimer;
import app.member.MutedState;

public final class UnmuteTimeoutHandler implements AckTimer.TimeoutCallback {
    public final BaseMessageCollection collection;

    public UnmuteTimeoutHandler(BaseMessageCollection baseMessageCollection) {
        this.collection = baseMessageCollection;
    }

    @Override
    public final void onTimeout() {
        BaseMessageCollection this$0 = this.collection;
        this$0.checkMuted(MutedState.UNMUTED);
    }
}
