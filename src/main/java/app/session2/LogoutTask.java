/*
 * Asks the current connection state to disconnect with a reason and a completion handler. It
 * returns Unit, so it can be submitted where a Callable result is expected.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class LogoutTask implements Callable {
    public final ConnectionOps presenter;
    public final LogoutReason logoutReason;
    public final Function0 handler;

    public LogoutTask(ConnectionOps connectionOps, LogoutReason logoutReason, Function0 function0) {
        this.presenter = connectionOps;
        this.logoutReason = logoutReason;
        this.handler = function0;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConnectionOps ops = this.presenter;
        LogoutReason logoutReason = this.logoutReason;
        Function0 handler = this.handler;
        // The state is looked up at call time, not at construction, so the state current when the
        // task executes handles the disconnect.
        ops.stateRef.get().disconnect(ops, logoutReason, handler);
        return Unit.INSTANCE;
    }
}
