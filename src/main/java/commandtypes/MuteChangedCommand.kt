package commandtypes

import app.command.Command

/** The connection event the collections hear on the dispatcher: the current user's mute changed. */
class MuteChangedCommand : Command
