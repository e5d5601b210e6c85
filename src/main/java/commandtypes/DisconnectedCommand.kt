package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the socket is disconnected. */
class DisconnectedCommand : Command
