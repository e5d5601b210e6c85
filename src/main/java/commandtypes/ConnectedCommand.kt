package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the socket is connected. */
open class ConnectedCommand : Command
