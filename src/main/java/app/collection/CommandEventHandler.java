/*
 * Routes connection and session commands to a collection. An authenticated command triggers
 * initialize, a disconnect triggers refresh(true), and connect or reconnect triggers
 * refresh(false). A mute-changed or authenticating command triggers load, passing true only for
 * authenticating. Other commands change nothing, and every command ends with the action task being
 * invoked.
 */
package app.collection;

import app.command.Command;
import commandtypes.AuthenticatedCommand;
import commandtypes.AuthenticatingCommand;
import commandtypes.ConnectedCommand;
import commandtypes.DisconnectedCommand;
import commandtypes.MuteChangedCommand;
import commandtypes.ReconnectedCommand;
import dispatch.ActionTask;
import dispatch.EventListener;

public final class CommandEventHandler implements EventListener {
    public final BaseCollection collection;

    public CommandEventHandler(BaseCollection baseCollection) {
        this.collection = baseCollection;
    }

    @Override
    public final void onEvent2(Command command, ActionTask actionTask) {
        BaseCollection baseCollection = this.collection;
        if (command instanceof AuthenticatedCommand) {
            baseCollection.initialize();
        } else {
            boolean isDisconnected = command instanceof DisconnectedCommand;
            boolean matches = true;
            if (isDisconnected) {
                baseCollection.refresh(true);
            } else if (command instanceof ConnectedCommand ? true : command instanceof ReconnectedCommand) {
                baseCollection.refresh(false);
            } else if (!(command instanceof MuteChangedCommand) ? command instanceof AuthenticatingCommand : matches) {
                baseCollection.load(command instanceof AuthenticatingCommand);
            }
        }
        // Runs after every branch, including commands that matched nothing.
        actionTask.invoke();
    }
}
