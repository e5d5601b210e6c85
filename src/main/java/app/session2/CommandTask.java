/*
 * Carries a received login command to a ConnectionOps and, when run, hands it to whichever
 * connection state is current at that moment.
 */
package app.session2;

import socket.command.LoginCommand;

public final class CommandTask implements Runnable {
    public final ConnectionOps presenter;
    public final LoginCommand command;

    public CommandTask(ConnectionOps connectionOps, LoginCommand loginCommand) {
        this.presenter = connectionOps;
        this.command = loginCommand;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionOps ops = this.presenter;
        LoginCommand command = this.command;
        ops.stateRef.get().onLogiReceived(ops, command);
    }
}
