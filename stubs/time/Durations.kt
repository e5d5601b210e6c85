/*
 * Kotlin's kotlin.time Duration functions (a Duration is an inline class: Java sees its raw long)
 * under the names `textfield.MultipartUtils` calls them by: LongDuration.toDuration,
 * DurationUnitConverter.convert, and, for `time.Duration`, its sum, negation and infinities.
 */
@file:Suppress("unused")
@file:JvmName("Durations")

package time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit

object LongDuration {
    /** Long.toDuration(unit). */
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}

object DurationUnitConverter {
    /** [value] in [source] units as [target] units (kotlin.time's convertDurationUnit). */
    @JvmStatic
    fun convert(value: Long, source: DurationUnit, target: DurationUnit): Long =
        target.toTimeUnit().convert(value, source.toTimeUnit())
}

@JvmName("plus")
fun plus(a: Duration, b: Duration): Duration = a + b

@JvmName("unaryMinus")
fun unaryMinus(a: Duration): Duration = -a

@JvmName("infinite")
fun infinite(): Duration = Duration.INFINITE
