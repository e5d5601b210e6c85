package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the user is logging in. */
class AuthenticatingCommand : Command
