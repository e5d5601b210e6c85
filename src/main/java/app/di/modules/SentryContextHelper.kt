/*
 * Pairs a batch storage that keeps nothing with a static helper that adds a tag to Z1_2.b().a. It
 * also adds a key lookup on MessageSendPolicy that tries a hinted start index first.
 */
package app.di.modules

import batch.RemovalReason
import io.sentry.Z1_2
import layout.MessageSendPolicy
import sdk.SdkContext
import storage.BatchEvent
import storage.BatchStorage
import storage.StoredBatch
import upload.BatchWriteCallback

internal class SentryContextHelper: BatchStorage {
    /**
     * Always returns null, so readers never get a stored batch. The write and remove methods below
     * have empty bodies and never invoke the callback.
     */
    override fun readBatch(): StoredBatch? {
        return null
    }

    override fun writeBatch(
        datadogContext: SdkContext,
        flag: Boolean,
        callback: BatchWriteCallback?
    ) {
    }

    override fun removeBatch(
        event: BatchEvent?,
        removalReason: RemovalReason,
        flag: Boolean
    ) {
    }

    companion object {
        fun addSentryTag(tag: String) {
            Z1_2.b().a.add(tag)
        }
    }
}

/**
 * Returns startIndex when the key there equals actual, otherwise the index found by indexOf. It
 * falls back to startIndex for a null actual, an empty policy or no match. For example, with size
 * 3, startIndex 5 and the key at 1, the bounds check fails and indexOf gives 1.
 */
internal fun MessageSendPolicy.findIndexOrDefault(startIndex: Int, actual: Any?): Int {
    return when {
        actual != null && size != 0 -> {
            if (startIndex < size && actual == keyAt(startIndex)) {
                startIndex // match at start index
            } else {
                val index = indexOf(actual)
                if (index != -1) index else startIndex
            }
        }
        else -> startIndex
    }
}
