// Stand-in: OkHttp's timeout check under its short name: a duration in milliseconds, refused when
// negative or too large for the client's settings.
package hn

import java.util.concurrent.TimeUnit

object c_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0) { "timeout too small." }
        return millis.toInt()
    }
}
