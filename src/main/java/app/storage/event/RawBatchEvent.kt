/*
 * Holds a batch event's payload and metadata as byte arrays. Equality, hashing and text output all
 * use the array contents rather than array identity.
 */
package app.storage.event

class RawBatchEvent(val data: ByteArray, val metadata: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // RawBatchEvent.
        if (other?.javaClass != javaClass) {
            return false
        }
        other as RawBatchEvent
        if (!data.contentEquals(other.data)) {
            return false
        }
        return metadata.contentEquals(other.metadata)
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // The hash combines both arrays' content hashes, matching equals, so equal events hash
        // alike.
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"
    }
    companion object {
        @JvmField
        val EMPTY_BYTES = byteArrayOf()
    }
}
