package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the user is logged in (the login's LOGI came). */
class AuthenticatedCommand : Command
