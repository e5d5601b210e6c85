package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the socket is connected again after a reconnect. */
class ReconnectedCommand : ConnectedCommand()
