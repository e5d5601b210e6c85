/*
 * Forwards each command it receives as a CommandListener to the owning Session2's onCommand; the
 * null checks throw if either the session or the command is null.
 */
package app.network;

import app.command.CommandListener;

import app.command.Command;

import app.session3.Session2;

import kotlin.jvm.internal.Intrinsics;

public final class CommandForwarder implements CommandListener {
    public final Session2 owner;

    public CommandForwarder(Session2 manager) {
        owner = manager;
    }

    @Override
    public final void onCommand(Command command) {
        Session2 manager = owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(command, "command");
        manager.onCommand(command);

    }
}
