/*
 * Orders unsent items for UnsentMessageQueue's TreeSet. Items with equal request ids compare
 * equal, and a FAILED mentionType sorts before PENDING. After that, the newest createdAt comes
 * first, with ties broken by identifier descending.
 */
package app.repository

import app.message.AbstractMessageItem
import chat.message.SendingStatus

class MessageComparator : Comparator<AbstractMessageItem> {
    override fun compare(o1: AbstractMessageItem, o2: AbstractMessageItem): Int {
        // A result of 0 makes a TreeSet treat the two items as one entry.
        if (o1.requestId == o2.requestId) {
            return 0
        }

        if (o1.mentionType == SendingStatus.PENDING && o2.mentionType == SendingStatus.FAILED) {
            return 1
        } else if (o1.mentionType == SendingStatus.FAILED && o2.mentionType == SendingStatus.PENDING) {
            return -1
        }

        if (o1.createdAt == o2.createdAt) {
            return o2.identifier.compareTo(o1.identifier)
        }

        return o2.createdAt.compareTo(o1.createdAt)
    }
}
