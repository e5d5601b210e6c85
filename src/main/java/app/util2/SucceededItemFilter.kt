/*
 * Keeps changes whose type went from pending or failed to succeeded and returns their upserted
 * messages in input order.
 */
package app.util2

import app.data.MessageChangeResult
import app.data.MessageChangeResult.MessageChangeType

object SucceededItemFilter {
    val succeededStatuses = setOf(
            MessageChangeType.PENDING_TO_SUCCEEDED,
            MessageChangeType.FAILED_TO_SUCCEEDED)
    fun collectSucceededBodies(list: List<MessageChangeResult>): List<*> {
        return list.filter { succeededStatuses.contains(it.type) }.map { it.upsertedMessage }
    }
}
