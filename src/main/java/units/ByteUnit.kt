package units

/** A unit of data size; toByte gives a size in this unit as a count of bytes. */
enum class ByteUnit(private val bytes: Long) {
    MEGABYTE(1024L * 1024L);

    fun toByte(size: Long): Long = size * bytes
}
