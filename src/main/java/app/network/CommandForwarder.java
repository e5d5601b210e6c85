package app.network;

import app.command.CommandListener;

import app.command.Command;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands every command straight to the session manager. Neither the manager nor the command may be
 * null.
 */
public final class CommandForwarder implements CommandListener {
    public final SessionManager owner;

    public CommandForwarder(SessionManager manager) {
        owner = manager;
    }

    @Override
    public final void onCommand(Command command) {
        SessionManager manager = owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(command, "command");
        manager.dispatchEvent(command);

    }
}
