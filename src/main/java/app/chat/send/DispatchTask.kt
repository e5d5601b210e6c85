/*
 * Runs one of two jobs, chosen by kind, over untyped arguments. Kind 0 treats payload as polls,
 * target as the message DAO and extra as a channel URL, and stores each poll's message again after
 * applying the poll. Any other kind calls payload as a two-argument callback with target and
 * extra.
 */
package app.chat.send

import poll.Poll
import pagelist.MessageUpdateInfo
import pagelist.SelectedIds

class DispatchTask(
    private val payload: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                for (poll in payload as ArrayList<Poll>) {
                    val messageId = poll.messageId
                    (target as MessageDaoImpl).run {
                        val message = getMessage2(
                            channelUrl = extra as String,
                            joinUser = false,
                            messageId = messageId
                        )

                        // A message is written back only when it exists and applyPoll reports a
                        // change.
                        if (message != null && message.applyPoll(poll)) {
                            upsert2(
                                channelUrl = extra as String,
                                message = message
                            )
                        }
                    }
                }
                // Both branches return Unit, so callers get no result value.
                Unit
            }

            else -> {
                (payload as Function2<SelectedIds, MessageUpdateInfo, Unit>).invoke(
                    target as SelectedIds,
                    extra as MessageUpdateInfo
                )
                Unit
            }
        }
}
