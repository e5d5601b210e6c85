package app.command

import exception.ApiException

/**
 * [cause] can be null.
 */
data class InternalDisconnectedCommand(val cause: ApiException?) : BaseCommand() {
    /**
     * The no-argument form equals an instance built with a null cause.
     */
    constructor() : this(null)
}
