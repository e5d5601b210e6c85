package app.command

/**
 * Singleton Command, so every reference points to one shared instance.
 */
object ResetCommand : Command
